/*
 * Provides fixed text content as ready-made composable lambdas: two button labels for a RowScope
 * slot and one body text. Both button labels use the same button text colour at 14sp. The body
 * text is black and keeps the theme's default size.
 */
package profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.res.ResourceIds
import theme.AppColors
import theme.AppTypography

object ProfileScreenComposables {
    /**
     * Stored as vals on an object, so callers receive the same lambda instance on every
     * composition.
     */
    internal val firstButtonLambda: @Composable (RowScope.() -> Unit) = { firstButtonContent() }
    internal val secondButtonLambda: @Composable (RowScope.() -> Unit) = { secondButtonContent() }
    internal val contentLambda: @Composable () -> Unit = { fragmentContent() }

    @Composable
    private fun RowScope.firstButtonContent() {
        // copy keeps the theme text style and replaces only the colour and font size.
        Text(
            text = stringResource(ResourceIds.firstButtonText),
            style = AppTypography.textStyle().copy(
                color = AppColors.buttonTextColor(),
                fontSize = 14.sp
            )
        )
    }

    @Composable
    private fun RowScope.secondButtonContent() {
        Text(
            text = stringResource(ResourceIds.secondButtonText),
            style = AppTypography.textStyle().copy(
                color = AppColors.buttonTextColor(),
                fontSize = 14.sp
            )
        )
    }

    @Composable
    private fun fragmentContent() {
        // Only the colour is overridden, so the size comes from AppTypography.
        Text(
            text = stringResource(ResourceIds.contentText),
            style = AppTypography.textStyle().copy(
                color = Color.Black,
            )
        )
    }

}
