package app.order.ui

import app.selmevio.SelmeVioPhotoTypeDto

/**
 * Loading of a deep-cleaning order's photo types with their photos.
 */
sealed interface OrderListState {
    object OrderListInitial : OrderListState
    object OrderListLoading : OrderListState
    data class OrderListLoaded(val items: List<SelmeVioPhotoTypeDto>) : OrderListState
    data class OrderListFailed(val message: String) : OrderListState
}
