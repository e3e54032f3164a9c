/*
 * Sends an event as a string map body to professional-logs.
 */
package com.dorrelix.android.data.remote.api

import retrofit2.http.Body
import retrofit2.http.POST

interface EventLogService {

    @POST("professional-logs")
    suspend fun sendEvent(@Body params: Map<String, String>): Result<Unit>
}
