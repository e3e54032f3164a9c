/*
 * Builds leaderboard screen state from a province list saved in user preferences and reward
 * rankings fetched for each province. Seven private state flows hold the loading flag, provinces,
 * the selected tab, cached rankings, the user's own entry, a date summary and a remark. uiState
 * merges them into one LeaderBoardUiState that stays active while collected and for 5 seconds
 * after. Construction reads preferences and starts the first fetch, and selectProvince starts
 * later ones.
 */
package app.points

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RewardService
import app.rewards.RankingDto
import app.utils.DateTimeParser
import com.dorrelix.android.mUtilities.ContextHelper
import com.dorrelix.android.mUtilities.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ProvinceViewModel(
    private val appContext: Context,
    private val userHelper: UserPreferences,
    private val repository: RewardService
) : ViewModel() {

    private val isLoading = MutableStateFlow(false)
    private val provinces = MutableStateFlow<List<Pair<String, Int?>>>(emptyList())
    private val selectedIndex = MutableStateFlow(0)
    private val pointsByProvince = MutableStateFlow<LinkedHashMap<Int, List<RankingDto>>>(linkedMapOf())
    private val selectedPoint = MutableStateFlow<RankingDto?>(null)
    private val summary = MutableStateFlow<DurationModel?>(null)
    private val errorMessage = MutableStateFlow<String?>(null)

    /**
     * combine takes at most five flows here, so summary and errorMessage are added by two more
     * combines that copy onto the base state; each (name, id) pair is flipped to (id, name).
     */
    val uiState = combine(
        isLoading,
        provinces,
        selectedIndex,
        pointsByProvince,
        selectedPoint
    ) { loading, provinceList, selected, pointMap, point ->
        LeaderBoardUiState(
            isLoading = loading,
            provincesPair = provinceList.map { it.second to it.first },
            selectedTab = selected,
            topGainersByProvinces = pointMap,
            currentRanking = point ?: RankingDto()
        )
    }
        .combine(summary) { base, duration -> base.copy(durationModel = duration) }
        .combine(errorMessage) { base, message -> base.copy(rewardRemark = message) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LeaderBoardUiState())

    /**
     * Province id stored in preferences; loadPoints keeps a response's point only when the
     * requested id equals this value.
     */
    private var selectedProvinceId = 0

    init {
        loadProvinces()
    }

    private fun loadProvinces() {
        val provinceJson = userHelper.getString("provinces")
        selectedProvinceId = userHelper.getInt("provinceId")
        val provinceMap = ContextHelper(appContext).getProvinces(provinceJson, "th")
        // Only entries mapped to the stored id are kept, so a stored id of 5 keeps only entries
        // whose value is 5.
        provinces.value = provinceMap.entries.map { Pair(it.key, it.value) }.filter {
            it.second == selectedProvinceId
        }
        // Falls back to 0 if no province matches the stored id.
        selectedIndex.value = provinces.value.firstOrNull()?.second ?: 0
        loadPoints(selectedIndex.value)
    }

    private fun loadPoints(provinceId: Int) {
        // Provinces already cached are not fetched again.
        if (pointsByProvince.value.containsKey(provinceId)) return

        viewModelScope.launch {
            isLoading.value = true
            try {
                // getOrNull turns a failed result into null, so the steps below still run: the
                // dates parse from nulls, and the point and remark are cleared.
                val response = repository.fetchRewardById(provinceId).getOrNull()
                // Rankings are numbered from 1 in list order
                val mappedList = response?.rankings?.mapIndexed { index, dto ->
                    dto.copy(ranking = index + 1)
                } ?: listOf()
                // Only non-null responses are cached, so a province whose fetch failed is
                // requested again the next time it is selected.
                if (response != null) pointsByProvince.value[provinceId] = mappedList
                summary.value = DurationModel(
                    startDate = DateTimeParser.parse(dateString = response?.startDate),
                    endDate = DateTimeParser.parse(dateString = response?.endDate),
                    lastUpdated = DateTimeParser.parse(dateString = response?.lastUpdated)
                )
                selectedPoint.value = if (response?.point != null && selectedProvinceId == provinceId) {
                    response.point
                } else {
                    null
                }
                errorMessage.value = response?.message
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled coroutine is not treated as an
                // ordinary error.
                if (e is CancellationException) throw e
                println("PointRepository Error: ${e.message}")
            } finally {
                // The loading flag is reset after success, error or cancellation.
                isLoading.value = false
            }
        }
    }

    /**
     * The same index is stored as the selected tab and passed to loadPoints as the province id.
     */
    fun selectProvince(index: Int) {
        selectedIndex.value = index
        loadPoints(index)
    }
}
