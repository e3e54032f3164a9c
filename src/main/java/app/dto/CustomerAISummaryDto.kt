/*
 * Holds a Gson-parsed reply with an error flag, a message and a User, any of which may be null.
 */
package app.dto

import com.dorrelix.android.mModels.User
import com.google.gson.annotations.SerializedName

data class CustomerAISummaryDto(
    @SerializedName("error")
    val error: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("user")
    val user: User? = null,
)
