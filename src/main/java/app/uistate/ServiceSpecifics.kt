/*
 * Holds per-service order details behind a sealed interface. SelmeVioSpecifics is the only variant
 * declared here. It carries the raw history item, spec rows, pet types, area photos, current and
 * next order status and check-in state.
 */
package app.uistate

import app.dto.SelmeVioOrderStatus
import app.dto.DeepCleaningAreaPhotos
import app.dto.DeepCleaningHistoryItemDto

sealed interface ServiceSpecifics {
    /**
     * Every field has a default, so Default is an empty instance with no history item.
     */
    data class SelmeVioSpecifics(
        val selmeVioData: DeepCleaningHistoryItemDto? = null,
        val basicSpecs: List<SpecRow> = emptyList(),
        val additionalSpecs: List<SpecRow> = emptyList(),
        val petTypes: List<Pair<String?, String?>> = emptyList(),
        val areaPhotos: List<DeepCleaningAreaPhotos> = emptyList(),
        val currentOrderStatusState: SelmeVioOrderStatus = SelmeVioOrderStatus.Unknown,
        val nextOrderStatusState: SelmeVioOrderStatus = SelmeVioOrderStatus.Unknown,
        val checkInState: CheckInState = CheckInState.Default,
    ) : ServiceSpecifics {
        companion object {
            val Default = SelmeVioSpecifics()
        }
    }
}
