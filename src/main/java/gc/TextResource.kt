/*
 * Holds display text either as a string resource id with format arguments or as a ready string,
 * turned into a String only inside composition.
 */
package gc

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class TextResource {
    class ResourceString(val resId: Int, vararg val args: Any) : TextResource()
    data class DynamicString(val value: String) : TextResource()

    @Composable
    fun asString() = when (this) {
        is DynamicString -> value
        is ResourceString -> stringResource(resId, *args)
    }
}
