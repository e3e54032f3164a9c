package app.repository

import app.points2.PointRepository
import app.rewards.PointResponse
import app.rewards.TopGainerRewardsDto
import com.dorrelix.android.mUtilities.UserPreferences

/**
 * Province ranking and top-gainer rewards. The ranking call never fails, since PointRepository
 * falls back to an empty summary.
 */
class PointRepositoryImpl(
    private val dataSource: PointRepository,
    private val userHelper: UserPreferences
) : RewardService {

    override suspend fun fetchRewardById(id: Int): Result<PointResponse?> =
        Result.success(dataSource.getPointSummary(id))

    override suspend fun fetchRewards(): Result<TopGainerRewardsDto?> =
        dataSource.getTopGainerRewards()
}
