/*
 * Argument-free serializable route object for the top gainer reward screen.
 */
package app.point

import kotlinx.serialization.Serializable

@Serializable
object TopGainerRewardRoute
