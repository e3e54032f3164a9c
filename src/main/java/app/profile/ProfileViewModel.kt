/*
 * Loads the profile dashboard from the repository and exposes it as a LoadResult state, while
 * logout progress goes out as one-off ScreenState events. A successful load also publishes the
 * professional on RxBus. Init starts the first load. refreshProfileFromPreferences only has an
 * effect after a load has succeeded.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.summary.AiSummaryRepository
import app.res.RxBus
import com.dorrelix.android.mUtilities.UserPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val repository: AiSummaryRepository,
    private val userHelper: UserPreferences
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state until the load launched from init
     * completes.
     */
    private val _uiState = MutableStateFlow<LoadResult>(LoadResult.Loading)
    val uiState: StateFlow<LoadResult> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped, so the screen
     * must already be collecting when logout runs.
     */
    private val _events = MutableSharedFlow<ScreenState>()
    val events: SharedFlow<ScreenState> = _events.asSharedFlow()

    init {
        loadProfile()
    }

    // A refresh keeps the current content instead of switching back to Loading
    fun loadProfile(isRefresh: Boolean = false) {
        // Each call launches its own coroutine, so overlapping calls run concurrently and
        // whichever finishes last sets the state.
        viewModelScope.launch {
            if (!isRefresh) {
                _uiState.value = LoadResult.Loading
            }
            // A success becomes Success even when data is null, and a professional is pushed to
            // RxBus only when non-null, after the state is set; on failure a missing exception
            // message becomes the text "null".
            repository.getProfileDashboard().fold(
                onSuccess = { data ->
                    _uiState.value = LoadResult.Success(data)
                    data?.professional?.let { RxBus.getSubject().onNext(it) }
                },
                onFailure = { e ->
                    _uiState.value = LoadResult.Error(e.message.toString())
                }
            )
        }
    }

    fun logout() {
        viewModelScope.launch {
            // The order is Tertiary before the network call, then Secondary on success or Primary
            // on failure; on success, preferences are cleared only after Secondary has been
            // emitted.
            _events.emit(ScreenState.Tertiary)
            repository.logout().fold(
                onSuccess = {
                    _events.emit(ScreenState.Secondary)
                    userHelper.clear()
                },
                onFailure = {
                    _events.emit(ScreenState.Primary)
                }
            )
        }
    }

    // Applies the locally stored name, picture and active flag to the loaded profile
    fun refreshProfileFromPreferences() {
        // Any other state is left untouched, and the null-safe copies leave a Success with null
        // data or a null professional unchanged.
        if (_uiState.value is LoadResult.Success) {
            val current = _uiState.value as LoadResult.Success
            // Only fullName, fullPicture and active are replaced, and all other fields keep their
            // loaded values; for example, a stored isActive of true gives active = 1, while an
            // unset one gives 0.
            _uiState.value = current.copy(
                data = (_uiState.value as LoadResult.Success).data?.copy(
                    professional = (_uiState.value as LoadResult.Success).data?.professional?.copy(
                        fullName = userHelper.getString("name"),
                        fullPicture = userHelper.getString("picture"),
                        active = if (userHelper.getBoolean("isActive", false)) 1 else 0
                    )
                )
            )
        }
    }
}
