/*
 * Enum that Gson maps from two lowercase JSON strings; unknown strings deserialize to null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

enum class MedicalCompanionType {
    @SerializedName("medical_companion_pickup_dropoff")
    PICK_UP_DROP_OFF,
    @SerializedName("medical_companion_hospital")
    HOSPITAL
}
