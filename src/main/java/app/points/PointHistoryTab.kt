package app.points

/**
 * Tabs of the point history, in the order the screen shows them.
 */
enum class PointHistoryTab {
    EARNED,
    USED
}
