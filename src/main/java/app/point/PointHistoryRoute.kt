package app.point

import kotlinx.serialization.Serializable

/**
 * The redemption history; it has no arguments.
 */
@Serializable
object PointHistoryRoute
