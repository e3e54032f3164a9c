/*
 * Declares the Retrofit endpoints for a professional's points and rewards: the points home screen,
 * rankings and their rewards, point history, the reward catalogue, and redeeming, claiming, using
 * and shipping rewards. Each suspend method returns its response wrapped in Result. Point
 * endpoints take the professional id as a query parameter, while professional-reward endpoints
 * mostly address the reward in the path.
 */
package com.dorrelix.android.data.remote.api

import app.rewards.ClaimRewardResponse
import app.rewards.HomeDashboardResponse
import app.rewards.MarkRewardUsedResponse
import app.rewards.PointResponse
import app.rewards.PointTransactionDto
import app.rewards.RedeemRewardResponse
import app.rewards.RedeemTransactionDto
import app.rewards.RewardDashboardDto
import app.rewards.RewardResponseDto
import app.rewards.TopGainerRewardsDto
import app.shipping.dto.SpecifyShippingAddressDto
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PointApiService {

    @GET("professional-points/init")
    suspend fun getHomeDashboard(
        @Query("professional_id") professionalId: Int
    ): Result<HomeDashboardResponse>

    /**
     * Both parameters have defaults, so a bare call sends professional_id=0 and no province_id,
     * because Retrofit drops null query values.
     */
    @GET("professional-points/ranking")
    suspend fun getTopGainers(
        @Query("professional_id") professionalId: Int? = 0,
        @Query("province_id") provinceId: Int? = null
    ): Result<PointResponse>

    @GET("professional-points/ranking-rewards")
    suspend fun getTopGainerRewards(
        @Query("province_id") provinceId: Int?
    ): Result<TopGainerRewardsDto>

    /**
     * The page is sent exactly as given, so the caller tracks paging.
     */
    @GET("professional-points")
    suspend fun getPointHistory(
        @Query("professional_id") professionalId: Int,
        @Query("type") type: String,
        @Query("page") page: Int,
    ): Result<PointTransactionDto>

    @GET("rewards")
    suspend fun getRewardDashboard(): Result<RewardDashboardDto>

    @GET("rewards/{reward_id}")
    suspend fun getReward(
        @Path("reward_id") rewardId: Int?
    ): Result<RewardResponseDto>

    @POST("professional-rewards/{reward_id}/use")
    suspend fun markRewardAsUsed(
        @Path("reward_id") rewardId: Int
    ): Result<MarkRewardUsedResponse>

    /**
     * Sends no body; the professional reward id in the path alone identifies the target.
     */
    @POST("professional-rewards/{professional_reward_id}/delivery-address")
    suspend fun specifyDeliveryAddress(
        @Path("professional_reward_id") professionalRewardId: Int
    ): Result<SpecifyShippingAddressDto>

    /**
     * Form-encoded POST; a null professionalId leaves out the professional_id field, since
     * Retrofit skips null fields.
     */
    @FormUrlEncoded
    @POST("professional-rewards/redeem")
    suspend fun redeemReward(
        @Field("professional_id") professionalId: Int?,
        @Field("reward_id") rewardId: Int
    ): Result<RedeemRewardResponse>

    @GET("professional-rewards/{reward_id}")
    suspend fun getClaimReward(
        @Path("reward_id") rewardId: Int
    ): Result<ClaimRewardResponse>

    /**
     * Each null filter is left out of the query, so passing only isUsed=1 sends is_used=1 with no
     * is_redeemed or is_expired; isHistory fills is_redeemed.
     */
    @GET("professional-rewards")
    suspend fun getRewardTransactions(
        @Query("professional_id") professionalId: Int?,
        @Query("page") page: Int?,
        @Query("is_redeemed") isHistory: Int?,
        @Query("is_used") isUsed: Int?,
        @Query("is_expired") isExpired: Int?
    ): Result<RedeemTransactionDto>
}
