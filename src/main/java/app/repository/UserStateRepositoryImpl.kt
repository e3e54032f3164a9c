package app.repository

import app.points2.PointRepository
import app.rewards.HomeDashboardResponse
import app.rewards.PointTransactionDto

/**
 * The point dashboard and point history. A loaded dashboard also stores the point balance, parsed
 * and truncated like RewardRepositoryImpl does after a redeem.
 */
class UserStateRepositoryImpl(
    private val dataSource: PointRepository,
    private val userStateService: RewardCounter
) : RewardRedemptionService {

    override suspend fun fetchDeliveryAddresses(): Result<HomeDashboardResponse> =
        dataSource.getHomeDashboard().onSuccess { response ->
            userStateService.setCount(response.remainingCount?.toDoubleOrNull()?.toInt() ?: 0)
        }

    override suspend fun redeemReward(value: String, id: Int): Result<PointTransactionDto> =
        dataSource.getPointHistory(value, id)
}
