/*
 * Gson model holding one boolean read from the display_bedroom_bathroom_selection key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class BuildingTypeOptionConfigDto(
    @SerializedName("display_bedroom_bathroom_selection")
    private val requiredRoomCount: Boolean = false
)
