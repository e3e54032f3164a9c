/*
 * Exposes the point history screen's composable slots as properties of an object, each created
 * once so that every read returns the same lambda instance. Each lambda only forwards to a private
 * composable in this file.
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

internal object PointHistoryComposables {
    val topBarTitleLambda: @Composable () -> Unit = { PointHistoryTopBarTitle() }
    val listContentLambda: @Composable (List<TabPosition>) -> Unit = { PointHistoryListContent(it) }
    val emptyIconLambda: @Composable () -> Unit = { PointHistoryEmptyIcon() }
}

@Composable
private fun PointHistoryTopBarTitle() {
    // The title text comes from a string resource and is drawn in white on AppColors.background.
    AppToolbar(
        title = stringResource(R.string.point_history_title),
        backgroundColor = AppColors.background,
        contentColor = Color.White
    )
}

/**
 * Draws nothing and ignores the tab positions it receives.
 */
@Composable
private fun PointHistoryListContent(it: List<TabPosition>) {
}

@Composable
private fun PointHistoryEmptyIcon() {
    // A zero-size spacer takes no layout space.
    Spacer(Modifier.size(0.dp))
}
