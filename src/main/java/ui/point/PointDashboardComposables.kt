/*
 * Builds two tip cards for the points dashboard list from TipContent. Each card is a LazyItemScope
 * extension, paired with a lambda that can be passed straight to a lazy list item.
 */
package ui.point

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding.TipContent
import app.ui.components.BulletPointsCardInfo

/**
 * 积分仪表页面的可组合项
 */
object PointDashboardComposables {
    
    @Composable
    fun LazyItemScope.firstItem() {
        // createFirstTip() is called twice, once for the title and once for the bullet points; a
        // null title becomes an empty string.
        BulletPointsCardInfo(
            titleText = TipContent.createFirstTip().title ?: "",
            bulletPoints = TipContent.createFirstTip().bulletPoints
        )
    }
    
    @Composable
    fun LazyItemScope.secondItem() {
        BulletPointsCardInfo(
            titleText = TipContent.createSecondTip().title ?: "",
            bulletPoints = TipContent.createSecondTip().bulletPoints
        )
        // Of the two cards, only the second is followed by a 16 dp spacer.
        Spacer(modifier = Modifier.height(16.dp))
    }
    
    val firstItemLambda: @Composable LazyItemScope.() -> Unit = { firstItem() }
    val secondItemLambda: @Composable LazyItemScope.() -> Unit = { secondItem() }
}
