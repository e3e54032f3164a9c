package app.repository

import app.rewards.PointResponse
import app.rewards.TopGainerRewardsDto

/**
 * Both calls suspend; results arrive as a Result.
 */
interface RewardService {
    suspend fun fetchRewardById(id: Int): Result<PointResponse?>

    suspend fun fetchRewards(): Result<TopGainerRewardsDto?>
}
