package app.income.dto

import tl.c_2

/**
 * Flag fields are Ints; the helpers below treat only 1 as true.
 */
data class Professional(
    @c_2("firstname")
    val firstname: String? = null,
    @c_2("full_name_th")
    val fullNameTh: String? = null,
    @c_2("full_name")
    val fullName: String? = null,
    @c_2("full_picture")
    val fullPicture: String? = null,
    @c_2("rating")
    val rating: Double? = null,
    @c_2("active")
    val active: Int? = null,
    @c_2("id")
    val id: Int? = null,
    @c_2("is_excellent")
    val isExcellent: Int? = null,
    @c_2("excellent_date")
    val excellentDate: String? = null,
    @c_2("lastname")
    val lastname: String? = null,
    @c_2("status")
    val status: Int? = null,
    @c_2("service_distance")
    val serviceDistance: Double? = null,
    @c_2("latitude")
    val latitude: Double? = null,
    @c_2("longitude")
    val longitude: Double? = null,
    @c_2("is_specialist")
    val isSpecialist: Int? = null,
    @c_2("is_contract_accepted")
    val isContractAccepted: Int? = null,
    @c_2("is_criminal_record_check_consent_accepted")
    val isCriminalRecordCheckConsentAccepted: Int? = null
) {
    /**
     * Null or any value other than 1 counts as not accepted.
     */
    fun isContractNotAccepted() = isContractAccepted != 1
    fun isCriminalRecordCheckConsentNotAccepted() = isCriminalRecordCheckConsentAccepted != 1
    
    /**
     * Get display name with fallback handling
     */
    fun getDisplayName(): String {
        val fName = firstname
        val lName = lastname
        return when {
            fName.isNullOrEmpty() && lName.isNullOrEmpty() -> "Provider"
            // A "." in both name fields is treated as no name.
            fName == "." && lName == "." -> "Provider"
            
            // Otherwise the last name is trimmed and followed by a dot, e.g. "Ann" and " B " give
            // "Ann B."
            lName.isNullOrEmpty() || lName == "." -> fName.toString()
            else -> "$fName ${lName.trim()}.".trim()
        }
    }
}
