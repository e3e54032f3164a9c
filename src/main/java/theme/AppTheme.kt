/*
 * Wraps content in MaterialTheme with a light colour scheme. Only six slots come from AppColors,
 * so every other slot keeps Material's light defaults.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's Material theme, built from the AppColors tokens.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // background takes the white background property, not backgroundColor().
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AppColors.primary(),
            onPrimary = AppColors.onPrimary(),
            secondary = AppColors.secondary(),
            background = AppColors.background,
            surface = AppColors.surface,
            error = AppColors.error(),
        ),
        content = content
    )
}
