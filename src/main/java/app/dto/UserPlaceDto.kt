/*
 * Describes a place: address, coordinates, place name, an address type read as
 * MedicalCompanionType, and a remark.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Coordinates are nullable Doubles, so a missing value stays null rather than zero.
 */
data class UserPlaceDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("place_name") val placeName: String? = null,
    @SerializedName("address_type") val addressType: MedicalCompanionType? = null,
    @SerializedName("remark") val remark: String? = null
)
