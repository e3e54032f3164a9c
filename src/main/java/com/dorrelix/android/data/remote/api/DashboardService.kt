/*
 * Declares the Retrofit call that fetches the professional home dashboard.
 */
package com.dorrelix.android.data.remote.api

import app.rewards.ResponseDashboard
import retrofit2.http.GET

interface DashboardService {

    @GET("professional/home")
    suspend fun getDashboard(): Result<ResponseDashboard>
}
