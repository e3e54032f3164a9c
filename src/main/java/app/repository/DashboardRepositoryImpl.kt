package app.repository

import app.points2.ProfileRepository
import app.rewards.ResponseDashboard
import com.dorrelix.android.data.remote.api.DashboardService
import app.notification.NotificationStateManager
import com.dorrelix.android.mResponses.ResponseUnreadActivity

class DashboardRepositoryImpl(
    private val service: DashboardService,
    private val profileRepository: ProfileRepository,
    private val notificationStateManager: NotificationStateManager,
) : RewardDashboardService {

    /**
     * The professional of a successful dashboard is handed to ProfileRepository, which publishes it
     * and stores its ids in the preferences; its counts become the unread activities.
     */
    override suspend fun fetchDashboard(): Result<ResponseDashboard> {
        return service.getDashboard().onSuccess { dashboard ->
            dashboard.professional?.let { profileRepository.updateProfessional(it) }
            notificationStateManager.setUnreadActivity(ResponseUnreadActivity().apply {
                countNewActivities = dashboard.countNewActivities ?: 0
                countNewInboxes = dashboard.countNewInboxes ?: 0
                countNewOrders = dashboard.countNewOrders ?: 0
            })
        }
    }
}
