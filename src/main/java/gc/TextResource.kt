package gc

import androidx.compose.runtime.Composable
import k4.f_2

sealed class TextResource {
    /**
     * Not a data class, so equal-looking instances are not equal.
     */
    class ResourceString(val resId: Int, vararg val args: Any) : TextResource()
    data class DynamicString(val value: String) : TextResource()

    @Composable
    fun asString() = when (this) {
        is DynamicString -> value
        is ResourceString -> f_2.c(resId, *args)
    }
}
