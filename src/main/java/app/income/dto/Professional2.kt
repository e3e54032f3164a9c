/*
 * Holds one professional's profile as Gson maps it from JSON, with each property bound to the key
 * named in its SerializedName annotation.
 */
package app.income.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so callers must handle null for any of them;
 * yes/no flags such as active, isExcellent and isSpecialist arrive as Int, not Boolean.
 */
data class
Professional2(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("fullNameTh")
    val fullNameTh: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("fullPicture")
    val fullPicture: String?,
    @SerializedName("rating")
    val rating: Double?,
    @SerializedName("active")
    val active: Int?,
    @SerializedName("professionalId")
    val professionalId: Int?,
    @SerializedName("isExcellent")
    val isExcellent: Int?,
    @SerializedName("excellentDate")
    val excellentDate: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("serviceDistance")
    val serviceDistance: Double?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("isSpecialist")
    val isSpecialist: Int?,
    @SerializedName("isContractNotAccepted")
    val isContractNotAccepted: Int?,
    @SerializedName("isCriminalRecordCheckConsentAccepted")
    val isCriminalRecordCheckConsentAccepted: Int?
)
