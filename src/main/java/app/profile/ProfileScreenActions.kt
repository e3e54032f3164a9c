/*
 * Profile screen callbacks for launching activities and logging out; each defaults to a no-op, as
 * does DEFAULT.
 */
package app.profile

import android.content.Intent

data class ProfileScreenActions(
    val gotoActivity: (Intent) -> Unit = {},
    val goToActivityWithResult: (Intent, Boolean) -> Unit = { _, _ -> },
    val logout: () -> Unit = {})  {
    companion object {
        val DEFAULT = ProfileScreenActions()
    }
}
