/*
 * Provides the lambdas that RedeemHistoryScreen passes to its Scaffold top bar and to its TabRow
 * as indicator and divider. They are held in an object, so the same instances are reused on every
 * recomposition, and each one forwards to a private composable here.
 */
package ui.point

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrelix.android.R
import app.ui.components.AppToolbar
import theme.AppColors

internal object RedeemHistoryComposables {
    val topBarTitleLambda: @Composable () -> Unit = { RedeemHistoryTopBarTitle() }
    val listContentLambda: @Composable (List<TabPosition>) -> Unit = { RedeemHistoryListContent(it) }
    val emptyIconLambda: @Composable () -> Unit = { RedeemHistoryEmptyIcon() }
}

@Composable
private fun RedeemHistoryTopBarTitle() {
    // Shows the redeem history title in white on AppColors.background.
    AppToolbar(
        title = stringResource(R.string.redeem_history_title),
        backgroundColor = AppColors.background,
        contentColor = Color.White
    )
}

/**
 * Used as the TabRow indicator, it ignores the tab positions and draws nothing, so the selected
 * tab shows only through its own background colour.
 */
@Composable
private fun RedeemHistoryListContent(it: List<TabPosition>) {
}

@Composable
private fun RedeemHistoryEmptyIcon() {
    // Used as the TabRow divider, this 0 dp spacer replaces the default divider line, so no line
    // is drawn under the tabs.
    Spacer(Modifier.size(0.dp))
}
