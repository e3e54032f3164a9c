package app.repository

import app.points2.PointRepository
import app.rewards.HomeDashboardResponse
import app.rewards.PointTransactionDto

class UserStateRepositoryImpl(
    private val dataSource: PointRepository,
    private val userStateService: RewardCounter
) : RewardRedemptionService {

    // The points dashboard: the previous period's top gainers and its end date.
    override suspend fun fetchDeliveryAddresses(): Result<HomeDashboardResponse> {
        return dataSource.getHomeDashboard()
    }

    // One page of the point history; value is the history type ("earned" or "used").
    override suspend fun redeemReward(value: String, id: Int): Result<PointTransactionDto> {
        return dataSource.getPointHistory(value, id)
    }
}
