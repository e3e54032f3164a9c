/*
 * Pairs a list of user places with one travel method; both may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TravelDataDto(
    @SerializedName("user_places") val userPlaces: List<UserPlaceDto>? = null,
    @SerializedName("travel_method") val travelMethod: TravelMethodDto? = null
)
