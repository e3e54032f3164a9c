/*
 * Loads an income report from AiSummaryRepository and exposes it through uiState. Construction
 * calls loadIncomeReport, which stores the model on success and then calls loadIncomeEntries. That
 * method reads the selected period and identifier from the current Success state and writes the
 * fetched entries, or a failure message, into currentIncomeState. selectIncome replaces the
 * selection and reloads entries, so it needs a Success state first.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.summary.AiSummaryRepository
import kotlin.Pair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IncomeReportViewModel(
    private val repository: AiSummaryRepository,
) : ViewModel() {

    /**
     * Starts in Loading so collectors see a placeholder before the first fetch finishes.
     */
    private val mutableState = MutableStateFlow<IncomeReportUiState>(IncomeReportUiState.Loading)
    val uiState: StateFlow<IncomeReportUiState> = mutableState.asStateFlow()

    init {
        loadIncomeReport()
    }

    fun loadIncomeReport() {
        viewModelScope.launch {
            mutableState.value = IncomeReportUiState.Loading
            repository.fetchIncomeReportModel()
                .onSuccess { model ->
                    mutableState.value = IncomeReportUiState.Success(model)
                    // Runs only after Success is set, because loadIncomeEntries reads the
                    // selection from that state.
                    loadIncomeEntries()
                }.onFailure { e ->
                    mutableState.value = IncomeReportUiState.Error(e.message ?: "Error")
                }
        }
    }

    fun loadIncomeEntries() {
        viewModelScope.launch {
            // Any state other than Success, such as Loading or Error, is replaced by an Error and
            // the fetch is skipped.
            val successState = mutableState.value as? IncomeReportUiState.Success ?: run {
                mutableState.value = IncomeReportUiState.Error("Cannot load income data in current state")
                return@launch
            }
            // reset to Default while loading
            mutableState.value =
                IncomeReportUiState.Success(successState.data.copy(currentIncomeState = UiState.Default))

            val selected = successState.data.selectedIncome
            val period = selected.first
            val identifier = selected.second

            // Null entries leave currentIncomeState at Default. Results are copied into the latest
            // state rather than the earlier snapshot, so a selection made during the fetch is
            // kept.
            repository.fetchIncomeEntries(period, identifier)
                .onSuccess { entries ->
                    if (entries != null) {
                        // after loading, put Loaded state
                        val updated = (mutableState.value as? IncomeReportUiState.Success)?.data?.copy(
                            currentIncomeState = UiState.Loaded(entries)
                        )
                        if (updated != null) {
                            mutableState.value = IncomeReportUiState.Success(updated)
                        }
                    }
                }.onFailure { e ->
                    val updated = (mutableState.value as? IncomeReportUiState.Success)?.data?.copy(
                        currentIncomeState = UiState.Failed(e.message ?: "Error")
                    )
                    if (updated != null) {
                        mutableState.value = IncomeReportUiState.Success(updated)
                    }
                }
        }
    }

    fun selectIncome(selector: Pair<SummaryPeriod, String>) {
        // The cast is unchecked, so calling this before a Success state throws ClassCastException.
        val data = (uiState.value as IncomeReportUiState.Success).data.copy(selectedIncome = selector)
        mutableState.value = IncomeReportUiState.Success(data)
        loadIncomeEntries()
    }
}
