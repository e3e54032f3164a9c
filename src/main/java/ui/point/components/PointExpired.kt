/*
 * Pairs a number of points with an expiry time held as text.
 */
package ui.point.components

data class PointExpired(val points: Int, val expiredAt: String)
