/*
 * Argument-free serializable route object, serialized under a fixed name.
 */
package app.point

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorrelix.android.ui.point.activity.LeaderboardRoute")
object LeaderboardRoute
