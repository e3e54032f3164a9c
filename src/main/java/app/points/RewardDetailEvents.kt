/*
 * Wraps the flow of mark-as-used UI events; the default flow has no producer.
 */
package app.points

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

data class RewardDetailEvents(
    val markAsUsedEvent: SharedFlow<RewardUiEvent> = MutableSharedFlow(),
) {
    companion object {
        val DEFAULT = RewardDetailEvents()
    }
}
