package app.repository;

import kotlin.coroutines.Continuation;

/**
 * Suspends; the dashboard result arrives through the continuation.
 */
public interface RewardDashboardService {
    Object fetchDashboard(Continuation continuation);
}
