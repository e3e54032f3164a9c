/*
 * Holds a provider profile that Gson parses from snake_case JSON keys. Every field is nullable
 * with a null default, so missing keys stay null. Yes/no flags arrive as integers, and the helper
 * methods treat only the value 1 as accepted. getDisplayName turns the first and last names into a
 * label and falls back to "Provider".
 */
package app.income.dto

import com.google.gson.annotations.SerializedName

data class Professional(
    @SerializedName("firstname")
    val firstname: String? = null,
    @SerializedName("full_name_th")
    val fullNameTh: String? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("full_picture")
    val fullPicture: String? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("active")
    val active: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_excellent")
    val isExcellent: Int? = null,
    @SerializedName("excellent_date")
    val excellentDate: String? = null,
    @SerializedName("lastname")
    val lastname: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("service_distance")
    val serviceDistance: Double? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("is_specialist")
    val isSpecialist: Int? = null,
    @SerializedName("is_contract_accepted")
    val isContractAccepted: Int? = null,
    @SerializedName("is_criminal_record_check_consent_accepted")
    val isCriminalRecordCheckConsentAccepted: Int? = null
) {
    /**
     * Null, 0 or any value other than 1 counts as not accepted.
     */
    fun isContractNotAccepted() = isContractAccepted != 1
    fun isCriminalRecordCheckConsentNotAccepted() = isCriminalRecordCheckConsentAccepted != 1
    
    /**
     * Get display name with fallback handling
     */
    fun getDisplayName(): String {
        val fName = firstname
        val lName = lastname
        // When none of the fallbacks apply, the last name is trimmed and gets a trailing dot:
        // "Anna" and " B " give "Anna B.", and a null first name with "B" gives "B." once the
        // outer trim removes the leading space.
        return when {
            fName.isNullOrEmpty() && lName.isNullOrEmpty() -> "Provider"
            fName == "." && lName == "." -> "Provider"
            
            lName.isNullOrEmpty() || lName == "." -> if (fName.isNullOrEmpty()) "Provider" else fName
            else -> "${fName.orEmpty()} ${lName.trim()}.".trim()
        }
    }
}
