/*
 * Fetches promotions for a user type and professional through one Retrofit GET.
 */
package com.dorrelix.android.data.remote.api

import com.dorrelix.android.mResponses.ResponsePromotion
import retrofit2.http.GET
import retrofit2.http.Query

interface PromotionService {

    /**
     * Both values go in the query string.
     */
    @GET("promotions")
    suspend fun getPromotions(
        @Query("user_type") userType: String,
        @Query("professional_id") professionalId: Int
    ): Result<ResponsePromotion>
}
