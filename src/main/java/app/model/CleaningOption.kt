package app.model

import com.google.gson.annotations.SerializedName

/**
 * One chosen option of a deep-cleaning order (purpose, occupancy type).
 */
data class CleaningOption(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
)
