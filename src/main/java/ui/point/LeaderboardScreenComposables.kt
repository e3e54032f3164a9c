/*
 * Supplies the leaderboard screen's top bar and a list item, both as composables and as ready-made
 * lambdas. The icon-and-title row is wrapped in contentLambda, which appBarContent passes to
 * AppToolbar as its action content. appBarLambda and itemLambda expose the bar and a footer item
 * to callers that take slot lambdas.
 */
package ui.point

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.components.AppToolbar
import theme.AppTypography

/**
 * 排行榜页面的可组合项
 */
object LeaderboardScreenComposables {
    
    // 工具栏标题：图标加文字
    @Composable
    fun toolbarTitle() {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(DrawableIds.leaderboardIcon),
                contentDescription = null,
                modifier = Modifier.width(24.dp).height(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The shared title style is copied with only colour and size replaced, so its other
            // settings are kept.
            Text(
                text = stringResource(ResourceIds.leaderboardTitle),
                style = AppTypography.titleStyle().copy(
                    color = Color.Black,
                    fontSize = 18.sp
                )
            )
        }
    }
    
    @Composable
    fun appBarContent() {
        // The title row goes into the action slot, not a title parameter, and showBack is fixed to
        // true for this screen.
        AppToolbar(
            showBack = true,
            actionContent = contentLambda
        )
    }
    
    /**
     * Declared below appBarContent but read only when that composable runs, by which time the
     * object has initialized it.
     */
    private val contentLambda: @Composable () -> Unit = { toolbarTitle() }
    /**
     * These lambdas are vals on a singleton object, so they are built once and every caller gets
     * the same instance.
     */
    val appBarLambda: @Composable () -> Unit = { appBarContent() }
    val itemLambda: @Composable LazyItemScope.() -> Unit = { FooterItem() }
}
