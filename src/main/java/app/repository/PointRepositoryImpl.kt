package app.repository

import app.points2.PointRepository
import app.rewards.PointResponse
import app.rewards.TopGainerRewardsDto
import com.dorrelix.android.mUtilities.UserPreferences

class PointRepositoryImpl(
    private val dataSource: PointRepository,
    private val userHelper: UserPreferences
) : RewardService {

    /**
     * The province ranking never fails: PointRepository falls back to an empty summary.
     */
    override suspend fun fetchRewardById(id: Int): Result<PointResponse> {
        return Result.success(dataSource.getPointSummary(id))
    }

    override suspend fun fetchRewards(): Result<TopGainerRewardsDto> {
        return dataSource.getTopGainerRewards()
    }
}
