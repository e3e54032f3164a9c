/*
 * Holds reward data and a restored province choice for a screen, both as read-only state flows. At
 * construction, init reads a provinces JSON string and a saved province id from user preferences,
 * resolves them through ContextHelper, and publishes the matching key and value pair. It then
 * starts one rewards fetch. The result is published as Success with previous top gainers
 * renumbered, or as Error.
 */
package app.points

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RewardService
import com.dorrelix.android.mUtilities.ContextHelper
import com.dorrelix.android.mUtilities.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProvinceViewModel2 (
    private val context: Context,private val repository: RewardService , private val userHelper: UserPreferences) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state before the first fetch finishes.
     */
    private val _state = MutableStateFlow<DataResult>(DataResult.Loading)
    val state: StateFlow<DataResult> = _state.asStateFlow()

    /**
     * Stays null unless an entry's value equals the saved province id.
     */
    private val _selectedProvince = MutableStateFlow<Pair<String, Int>?>(null)
    val selectedProvince = _selectedProvince.asStateFlow()

    init {
        restoreSelectedProvince()

    }
    private fun restoreSelectedProvince() {
        val contextHelper = ContextHelper(context)
        val jsonProvinces = userHelper.getString("provinces")
        val savedProvinceId = userHelper.getInt("provinceId")

        val provinceMap = contextHelper.getProvinces(jsonProvinces, "th")

        // Find the province whose id matches the saved one
        val savedPair = provinceMap.entries.map { it.key to it.value }
            .firstOrNull { it.second == savedProvinceId }

        if (savedPair != null) {
            _selectedProvince.value = savedPair
        }
        // Runs whether or not a saved province matched, so every instance starts a fetch from
        // init.
        loadProvinces()
    }
    private fun loadProvinces() {
        _state.value = DataResult.Loading
        viewModelScope.launch {
            // A successful but null response leaves the state at Loading. A failure is rewrapped
            // as a plain Exception that keeps only the message.
            repository.fetchRewards().fold(
                onSuccess = { response ->
                    response?.let {
                        // Number the previous top gainers by their position
                        val updatedPreviousList = response.previousTopGainers?.mapIndexed { index, item ->
                            item?.copy(ranking = index + 1)
                        }

                        // Rankings follow list order: index 0 gets ranking 1 and index 2 gets 3.
                        // Null items stay null but still use up their index.
                        val updatedResponse = it.copy(previousTopGainers = updatedPreviousList)

                        _state.value = DataResult.Success(updatedResponse)
                    }
                },
                onFailure = { e ->
                    _state.value = DataResult.Error(Exception(e.message))
                }
            )
        }
    }
}
