/*
 * Wraps the point data source's reward calls as RewardApi results, converting reward payloads to
 * RewardInfoModel and passing dashboard and shipping results through unchanged. Failures from the
 * data source pass through unchanged.
 */
package app.repository

import app.points.RedeemTab
import app.enums.RewardInfoModel
import app.points2.PointRepository
import app.rewards.RedeemRewardResponse
import app.rewards.RewardDashboardDto
import app.shipping.dto.SpecifyShippingAddressDto

class RewardRepositoryImpl(private val dataSource: PointRepository,private val userStateService: RewardCounter):
    RewardApi {

    override suspend fun getRewardDetails(rewardId: Int): Result<RewardInfoModel?> {
        // Uses claimReward; a successful response with no reward becomes a failure instead of a
        // null success.
        return dataSource.claimReward(rewardId).fold(
            onSuccess = { response ->
                val reward = response.reward
                if (reward != null) Result.success(reward.toModel()) else Result.failure(Exception("Reward not found"))
            },
            onFailure = { Result.failure(it) }
        )
    }

    override suspend fun getReward(rewardId: Int): Result<RewardInfoModel> {
        return dataSource.getReward(rewardId).map { response ->
            response.reward?.toDomain() ?: RewardInfoModel()
        }
    }
    override suspend fun redeemReward(rewardId: Int): Result<RedeemRewardResponse> {
        return dataSource.redeemReward(rewardId).map { response ->
            userStateService.setCount(response.remainingCount?.toDoubleOrNull()?.toInt() ?: 0)
            response
        }
    }
    override suspend fun getRewardTransactions(
        status: RedeemTab,
        page: Int
    ): Result<List<RewardInfoModel>> {
        // Only the filter matching the selected tab is sent
        return dataSource.getRewardTransactions(
            redeemed = if (status == RedeemTab.REDEEMED) 1 else null,
            used = if (status == RedeemTab.USED) 1 else null,
            expired = if (status == RedeemTab.EXPIRED) 1 else null,
            page = page
        ).map { response ->
            response.professionalRewards?.map { item ->
                item?.toModel() ?: RewardInfoModel()
            } ?: emptyList()
        }
    }

    override suspend fun getRewardDashboard(): Result<RewardDashboardDto> {
        return dataSource.getRewardDashboard()
    }

    override suspend fun markRewardAsUsed(rewardId: Int): Result<RewardInfoModel?> {
        // A missing reward gives a successful null.
        return dataSource.markRewardAsUsed(rewardId).map { response ->
            response.reward?.toModel()
        }
    }

    override suspend fun specifyDeliveryAddress(rewardId: Int): Result<SpecifyShippingAddressDto> {
        return dataSource.specifyDeliveryAddress(rewardId)
    }
}
