/*
 * Renders one entry of a list of image models as a lazy-list item: a cropped 100dp square with
 * rounded corners, loaded asynchronously by Coil. A placeholder colour shows while loading and an
 * error drawable on failure. Tapping the image opens that same model in a full-screen activity.
 */
package ui.order.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import coil3.compose.AsyncImage
import com.dorrelix.android.mActivities.FullscreenImageActivity
import theme.AppColors

class LazyItemContent(
    private val items: List<String>,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws.
        val item = items[index]
        AsyncImage(
            model = item,
            contentDescription = null,
            modifier = Modifier
                .height(100.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(6.dp))
                .clickable {
                    // Uses the context captured at construction, not the composable's local
                    // context.
                    FullscreenImageActivity.start(context, item)
                },
            placeholder = ColorPainter(AppColors.placeholderColor()),
            error = painterResource(id = DrawableIds.image_error),
            contentScale = ContentScale.Crop,
        )
    }
}
