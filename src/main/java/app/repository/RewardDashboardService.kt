package app.repository

import app.rewards.ResponseDashboard

/**
 * Suspends; the dashboard result arrives as a Result.
 */
interface RewardDashboardService {
    suspend fun fetchDashboard(): Result<ResponseDashboard>
}
