package app.net

import androidx.compose.ui.Modifier

/**
 * Extension function to conditionally apply Compose modifiers.
 *
 * Example:
 * ```
 * Box(
 *     modifier = Modifier
 *         .fillMaxSize()
 *         .conditional(isLoading) {
 *             background(Color.Gray.copy(alpha = 0.5f))
 *         }
 * )
 * ```
 */
fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier {
    // When false, the lambda is never run and this chain is returned as is.
    return if (condition) {
        // Only the lambda's own elements are appended.
        then(Modifier.modifier())
    } else {
        this
    }
}
