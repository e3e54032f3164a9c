/*
 * Bundles income-report callbacks; each defaults to a no-op, so DEFAULT ignores every event.
 */
package app.profile

import android.content.Intent

data class IncomeReportActions(
    val onDateBlockSelect: (SummaryPeriod, String) -> Unit =
        { _, _ -> },
    val gotoActivity: (Intent) -> Unit =
        {},
    val gotoJobFragment: () -> Unit =
        {},
) {
    companion object {
        val DEFAULT = IncomeReportActions()
    }
}
