/*
 * Two composables show the same inflated loading layout: one inside a modal dialog, and one
 * inline, placed by the caller through a modifier.
 */
package app.ui.components

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.res.LayoutIds

@Composable
fun showLoadingDialog() {
    // The empty dismiss handler, with both flags off, gives the user no way to close the dialog.
    // It goes away only when the caller stops composing it.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        AndroidView(
            factory = { context: Context ->
                LayoutInflater.from(context).inflate(LayoutIds.loadingIndicator, null, false)
            }
        )
    }
}

@Composable
fun showLoadingIndicator(modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context: Context ->
            LayoutInflater.from(context).inflate(LayoutIds.loadingIndicator, null, false)
        },
        modifier = modifier
    )
}
