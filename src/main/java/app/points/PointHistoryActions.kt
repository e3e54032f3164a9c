/*
 * Bundles the point-history callbacks for tab selection, loading more and refreshing; every one
 * defaults to a no-op.
 */
package app.points

data class PointHistoryActions(
  val selectTab: (PointHistoryTab) -> Unit = {},
  val onLoadMore: () -> Unit = {},
  val onRefresh: () -> Unit = {},
) {
  companion object {
    val DEFAULT: PointHistoryActions = PointHistoryActions()
  }
}
