package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the support chat on LINE, the same account the QR payment screen's contact button opens.
 */
fun openSupport(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://line.me/R/ti/p/@examplestore")))
}
