/*
 * Carries claim results as a SharedFlow; by default a MutableSharedFlow without replay.
 */
package app.points

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

data class RewardDashboardEvents(
    val claimEvent: SharedFlow<UiResult> = MutableSharedFlow(),
)
{
    companion object {
        val DEFAULT = RewardDashboardEvents()
    }
}
