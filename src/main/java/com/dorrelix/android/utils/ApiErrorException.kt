package com.dorrelix.android.utils

import com.google.gson.annotations.SerializedName

/**
 * A failed API call in one shape: the server's error flag and message, the HTTP status code, and
 * the throwable it came from. Gson also reads an error body into it; the throwable is transient,
 * so Gson leaves it out.
 */
data class ApiErrorException(
    @SerializedName("error") val error: Boolean? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null,
    @Transient val throwable: Throwable? = null,
)
