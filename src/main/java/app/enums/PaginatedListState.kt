package app.enums

/**
 * Immutable snapshot that is updated with copy; the defaults describe a list before any load.
 */
data class PaginatedListState<T>(
    val items: List<T> = emptyList(),
    val isLoadingInitial: Boolean = false, // First page load
    val isLoadingMore: Boolean = false,   // Next page load
    val error: String? = null,          // Error message if any
    val currentPage: Int = 0,           // Current loaded page
    val isEndOfList: Boolean = false,   // True if no more pages to load
    val isRefreshing: Boolean = false   // True while a refresh is in progress
)
