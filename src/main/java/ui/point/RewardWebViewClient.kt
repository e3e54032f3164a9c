/*
 * A WebViewClient that sets the shared loading state to false when a page finishes, and opens
 * every requested navigation through an ACTION_VIEW intent.
 */
package ui.point

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class RewardWebViewClient(
    private val loading: MutableState<Boolean>
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        loading.value = false
    }

    // Every link is handed to an external app instead of loading in the WebView
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // If request is null, the string becomes "null".
        val url = request?.url.toString()
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            view?.context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning true stops the WebView from loading the URL itself, even when starting the
        // activity threw.
        return true
    }
}
