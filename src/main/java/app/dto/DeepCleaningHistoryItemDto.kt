/*
 * package app.dto
 */
package app.dto

import app.model.CleaningOption
import com.google.gson.annotations.SerializedName

data class DeepCleaningHistoryItemDto(
    @SerializedName("area_size") val areaSize: Double? = null,
    @SerializedName("bedroom_count") val bedroomCount: Int? = null,
    @SerializedName("bathroom_count") val bathroomCount: Int? = null,
    @SerializedName("deep_cleaning_purpose") val purpose: CleaningOption? = null,
    @SerializedName("deep_cleaning_building_type") val buildingType: BuildingTypeOptionDto? = null,
    @SerializedName("deep_cleaning_occupancy_type") val occupancyType: CleaningOption? = null,
    @SerializedName("deep_cleaning_topic_choices") val cleaningTopicChoices: List<OtherCostItem>? = null,
    @SerializedName("deep_cleaning_areas") val deepCleaningAreas: List<DeepCleaningAreaDto>? = null,
    @SerializedName("deep_cleaning_area_type") val deepCleaningAreaType: DeepCleaningAreaTypeDto? = null,
    @SerializedName("service_costs") val serviceCosts: DeepCleaningServiceCosts? = null
) {
    // Finds the topic choice whose id matches the item of the first other cost with the given form name
    fun findTopicChoice(formName: String): OtherCostItem? {
        // The first other cost whose topic form name equals formName gives the id to look for; if
        // none matches, matchId is null.
        val matchId = serviceCosts?.otherCosts?.firstOrNull {
            it.getItem()?.getTopic()?.getFormName() == formName
        }?.getItem()?.getId()

        // With no topic choices the lookup returns null, whatever matchId is.
        val list = cleaningTopicChoices ?: return null
        // When matchId is null, this returns the first choice whose own id is also null, if there
        // is one.
        return list.firstOrNull { it.getId() == matchId }
    }
}
