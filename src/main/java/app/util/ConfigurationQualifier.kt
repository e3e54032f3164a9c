package app.util

import android.content.res.Configuration

/**
 * The night-mode bits of the configuration: switching between day and night can make the same
 * resource URI resolve to a different drawable.
 */
fun Configuration.qualifier(): Int = uiMode and Configuration.UI_MODE_NIGHT_MASK
