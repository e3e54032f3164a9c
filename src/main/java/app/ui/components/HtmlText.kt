/*
 * Renders an HTML string inside a Compose layout by hosting a classic TextView, which displays the
 * spanned text that fromHtml returns.
 */
package app.ui.components

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import theme.AppColors

@Composable
fun showHtmlText(
    modifier: Modifier = Modifier,
    html: String,
    textSize: Float = 16f,
    textColor: Int = AppColors.textPrimary.toArgb()
) {

    // Remembered on all three inputs, so the same update lambda is reused until one of them
    // changes. AndroidView calls it after creating the TextView and on later recompositions.
    val update = remember(html, textSize, textColor) {
        { t: TextView ->
            t.text = HtmlCompat.fromHtml(
                html,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            // TextView.setTextSize(float) reads the value as sp, so the default 16f means 16 sp.
            t.textSize = textSize
            t.setTextColor(textColor)
        }
    }

    AndroidView(
        factory = { context: Context ->
            TextView(context)
        },
        modifier = modifier,
        update = update
    )
}
