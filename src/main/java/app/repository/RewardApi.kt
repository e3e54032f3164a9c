/*
 * Reward operations are defined as suspending calls returning Result, so a caller gets success or
 * failure back as a value.
 */
package app.repository

import app.enums.RewardInfoModel
import app.points.RedeemTab
import app.rewards.RedeemRewardResponse
import app.rewards.RewardDashboardDto
import app.shipping.dto.SpecifyShippingAddressDto

/**
 * Every member suspends; each result comes back as a Result.
 */
interface RewardApi {
    suspend fun redeemReward(rewardId: Int): Result<RedeemRewardResponse>

    suspend fun getRewardDashboard(): Result<RewardDashboardDto>

    /**
     * Details may succeed with no reward, unlike getReward, whose success always carries one.
     */
    suspend fun getRewardDetails(rewardId: Int): Result<RewardInfoModel?>

    suspend fun getReward(rewardId: Int): Result<RewardInfoModel>

    suspend fun markRewardAsUsed(rewardId: Int): Result<RewardInfoModel?>

    suspend fun specifyDeliveryAddress(rewardId: Int): Result<SpecifyShippingAddressDto>

    /**
     * Transactions come a page at a time, filtered by the history tab passed as status.
     */
    suspend fun getRewardTransactions(status: RedeemTab, page: Int): Result<List<RewardInfoModel>>
}
