/*
 * Suspending point calls returning Result: the home dashboard and the point history.
 */
package app.repository

import app.rewards.HomeDashboardResponse
import app.rewards.PointTransactionDto

interface RewardRedemptionService {
    suspend fun fetchDeliveryAddresses(): Result<HomeDashboardResponse>

    suspend fun redeemReward(value: String, id: Int): Result<PointTransactionDto>
}
