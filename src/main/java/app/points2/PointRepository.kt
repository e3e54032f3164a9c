/*
 * Wraps point and reward API calls and fills in ids read from UserPreferences at the time of each
 * call, so callers pass only request-specific values. Most methods return the service result as it
 * is. getPointSummary unwraps it and falls back to a default response, and redeemReward rewrites
 * its failures.
 */
package app.points2

import app.net.toApiError
import app.rewards.ClaimRewardResponse
import app.rewards.PointResponse
import app.rewards.RedeemRewardResponse
import com.dorrelix.android.data.remote.api.PointApiService
import com.dorrelix.android.mUtilities.UserPreferences

class PointRepository(
    private val apiService: PointApiService,
    private val userHelper: UserPreferences
) {

    // Falls back to an empty summary when the request fails
    suspend fun getPointSummary(requestId: Int): PointResponse {
        // The professional id is read from preferences on every call, so a newly stored id applies
        // to the next request.
        val result = apiService.getTopGainers(userHelper.getInt("professionalId"), requestId)
        return result.getOrNull() ?: PointResponse(true,"0",emptyList(),null,null,null,null)
    }

    /**
     * This call is scoped by the stored province id rather than the professional id.
     */
    suspend fun getTopGainerRewards() = apiService.getTopGainerRewards(
        userHelper.getInt("provinceId")
    )

    suspend fun redeemReward(rewardId: Int): Result<RedeemRewardResponse> {
        val result = apiService.redeemReward(userHelper.getInt("professionalId"),rewardId)
        // On failure, only the message from toApiError survives; the original exception type and
        // cause are dropped.
        return result.fold(
            onSuccess = { response -> Result.success(response) },
            onFailure = { e ->
                val apiError = toApiError(e)
                Result.failure(Exception(apiError.message))
            }
        )
    }

    suspend fun getHomeDashboard() = apiService.getHomeDashboard(
        userHelper.getInt("professionalId")
    )

    suspend fun getRewardDashboard() = apiService.getRewardDashboard()

    suspend fun getPointHistory(filter: String, page: Int) =
        apiService.getPointHistory(userHelper.getInt("professionalId"),filter, page)

    /**
     * Unlike redeemReward, this returns the service Result unchanged, keeping the original
     * failure.
     */
    suspend fun claimReward(rewardId: Int): Result<ClaimRewardResponse> = apiService.getClaimReward(rewardId)

    /**
     * The page and the three nullable flags are forwarded exactly as given.
     */
    suspend fun getRewardTransactions(
        page: Int?,
        redeemed: Int?,
        used: Int?,
        expired: Int?
    ) = apiService.getRewardTransactions(userHelper.getInt("professionalId"), page, redeemed, used, expired)

    suspend fun getReward(rewardId: Int) = apiService.getReward(rewardId)

    suspend fun markRewardAsUsed(transactionDetailId: Int) = apiService.markRewardAsUsed(transactionDetailId)

    suspend fun specifyDeliveryAddress(rewardId: Int) = apiService.specifyDeliveryAddress(rewardId)
}
