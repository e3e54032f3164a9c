/*
 * Immutable snapshot of the main screen's data. getDefault returns one shared all-default
 * instance, which can be shared because changes are made through copy.
 */
package mainui

import com.dorrelix.android.mModels.Professional
import com.dorrelix.android.mResponses.ResponseUnreadActivity

data class MainUiState(
    val userProfile: Professional? = null,

    val unreadActivities: ResponseUnreadActivity? = null,
    val isNewOrderComing: Boolean = false
) {
    companion object {
        // Use getDefault() to provide the default initial state
        fun getDefault(): MainUiState = DEFAULT

        private val DEFAULT = MainUiState()
    }
}
