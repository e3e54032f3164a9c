package app.point

import kotlinx.serialization.Serializable

/**
 * url is the claimed reward's page; hideTopBar is passed on as the claimed screen's hasConfirmed.
 */
@Serializable
data class WebViewRouteArgs(
    val url: String,
    val hideTopBar: Boolean = false
)
