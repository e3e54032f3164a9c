/*
 * Bundles a customer's optional user model with display name, picture, booked and reviewed counts
 * and phone number.
 */
package app.uistate

import com.dorrelix.android.mModels.User

data class CustomerUiState(
    val user: User? = null,
    val displayName: String,
    val picture: String?,
    val bookedCount: Int,
    val reviewedCount: Int,
    val tel: String,
) {
    companion object {
        /**
         * Empty placeholder with no user, blank strings and zero counts.
         */
        val Default = CustomerUiState(null, "", "", 0, 0, "")
    }
}
