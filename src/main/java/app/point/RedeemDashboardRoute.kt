/*
 * Argument-free serializable route object used as the redeem graph's start destination.
 */
package app.point

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorrelix.android.ui.point.activity.RedeemDashboardRoute")
object RedeemDashboardRoute
