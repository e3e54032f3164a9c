/*
 * Shows an income report whose state comes from a Hilt-provided IncomeReportViewModel. The
 * composable collects the view model's uiState, builds an IncomeReportActions that routes date
 * selection back to the view model and navigation out through the activity, and passes both to
 * IncomeDetailScreen.
 */
package com.dorrelix.android.ui.profile.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.res.RxBus
import app.income.IncomeDetailScreen
import app.profile.IncomeReportActions
import app.profile.IncomeReportViewModel
import mainui.NavigationEvent

@AndroidEntryPoint
class IncomeActivity : IncomeInjectActivity() {
    
    @Composable
    private fun IncomeContent(activity: IncomeActivity) {
        val incomeViewModel: IncomeReportViewModel = hiltViewModel()
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // each new uiState value recomposes the screen.
        val uiState by incomeViewModel.uiState.collectAsStateWithLifecycle()

        // onDateBlockSelect packs type and date into one Pair. gotoJobFragment publishes
        // NavigateToJobFragment on RxBus before this activity closes.
        val incomeActions = IncomeReportActions(
            onDateBlockSelect = { type, date ->
                incomeViewModel.selectIncome(type to date)
            },
            gotoActivity = { intent ->
                activity.startActivity(intent)
            },
            gotoJobFragment = {
                RxBus.getSubject().onNext(NavigationEvent.NavigateToJobFragment)
                activity.finish()
            }
        )

        IncomeDetailScreen(
            reportState = uiState,
            actions = incomeActions
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The activity reference is passed into the composable so the action lambdas can call
        // startActivity and finish on it.
        val activity = this@IncomeActivity
        
        setContent {
            IncomeContent(activity = activity)
        }
    }
}
