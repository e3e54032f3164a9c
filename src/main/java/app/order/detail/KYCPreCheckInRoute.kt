/*
 * Type-safe navigation route; onlySelfie defaults to false when not supplied.
 */
package app.order.detail

import kotlinx.serialization.Serializable

@Serializable
data class KYCPreCheckInRoute(
    val onlySelfie: Boolean = false
)
