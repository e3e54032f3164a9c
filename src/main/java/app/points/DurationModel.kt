/*
 * Holds an optional start, end and last-updated time for a period, each null by default.
 */
package app.points

import java.time.LocalDateTime

data class DurationModel(
  val startDate: LocalDateTime? = null,
  val endDate: LocalDateTime? = null,
  val lastUpdated: LocalDateTime? = null
)
