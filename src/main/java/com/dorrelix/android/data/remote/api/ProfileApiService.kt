/*
 * Declares the Retrofit endpoints for a professional's own account: profile, income and income
 * periods, the profile dashboard, unread notifications, and logout. Every read puts the
 * professional id into the URL path, and only logout sends it as a form field in a POST.
 */
package com.dorrelix.android.data.remote.api

import app.income.dto.IncomePeriodDto
import app.income.dto.IncomeResponseDto
import app.income.dto.ProfileDashboardDto
import com.dorrelix.android.mResponses.ResponseBasic
import com.dorrelix.android.mResponses.ResponseProfessionalProfile
import com.dorrelix.android.mResponses.ResponseUnreadActivity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProfileApiService {

    @GET("professionals/{professional_id}")
    suspend fun getProfile(
        @Path("professional_id") professionalId: Int
    ): Result<ResponseProfessionalProfile>

    /**
     * Each options entry becomes a query parameter beside the path id; an empty map sends only the
     * path.
     */
    @GET("professionals/{professional_id}/income")
    suspend fun getIncome(
        @Path("professional_id") professionalId: Int,
        @QueryMap options: Map<String, String>
    ): Result<IncomeResponseDto>

    @GET("professionals/{professional_id}/income-period")
    suspend fun getIncomePeriod(
        @Path("professional_id") professionalId: Int
    ): Result<IncomePeriodDto>

    @GET("professionals/{professional_id}/profile-dashboard-v2")
    suspend fun getProfessionalProfile(
        @Path("professional_id") professionalId: Int
    ): Result<ProfileDashboardDto>

    @GET("professionals/{professional_id}/unread-notifications")
    suspend fun getUnreadActivities(
        @Path("professional_id") professionalId: Int
    ): Result<ResponseUnreadActivity>

    /**
     * Form-encoded, so professional_id goes in the request body rather than the URL.
     */
    @FormUrlEncoded
    @POST("professional/logout")
    suspend fun logout(@Field("professional_id") professionalId: Int): Result<ResponseBasic>
}
