/*
 * Type-safe navigation route carrying an optional JSON-encoded user place.
 */
package app.order.detail

import kotlinx.serialization.Serializable

@Serializable
data class DestinationDetailRoute(
    val currentUserPlaceJson: String? = null
)
