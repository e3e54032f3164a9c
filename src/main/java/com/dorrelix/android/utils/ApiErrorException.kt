package com.dorrelix.android.utils

/**
 * A failed API call: error is the server's error flag, code the HTTP status (null for network and
 * other errors) and message the server's message, when it sent one.
 */
class ApiErrorException(
    val error: Boolean,
    val code: Int?,
    override val message: String?,
    cause: Throwable?
) : Exception(message, cause)
