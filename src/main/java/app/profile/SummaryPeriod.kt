package app.profile

/**
 * The income report's periods, in tab order: the income screen maps pages 0, 1 and 2 to these.
 */
enum class SummaryPeriod {
    DAILY,
    WEEKLY,
    MONTHLY
}
