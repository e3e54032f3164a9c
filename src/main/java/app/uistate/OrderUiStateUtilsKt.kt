/*
 * Extension helpers for reading and changing an OrderUiState without repeated type checks. Each
 * helper yields null, false or the unchanged state when it is not Success.
 */
package app.uistate

import app.uistate.ServiceSpecifics.SelmeVioSpecifics

internal fun OrderUiState.asSuccess(): OrderUiState.Success? =
    this as? OrderUiState.Success

/**
 * Non-success states pass through untouched, so an update attempted while loading or failing is
 * dropped.
 */
internal fun OrderUiState.mapSuccess(transform: (OrderUiState.Success) -> OrderUiState): OrderUiState =
    when (this) {
        is OrderUiState.Success -> transform(this)
        else -> this
    }

internal fun OrderUiState.Success.getSelmeVioSpecifics(): SelmeVioSpecifics? =
    this.serviceSpecifics as? SelmeVioSpecifics

/**
 * Flattens every area's photos in order and skips photos without an image URL. The result is empty
 * when there are no areas.
 */
internal fun SelmeVioSpecifics.getAreaPhotoUrls(): List<String> =
    this.areaPhotos
        .flatMap { it.photos }
        .mapNotNull { photo -> photo.imageUrl }

internal fun OrderUiState.isRefreshing(): Boolean =
    (this as? OrderUiState.Success)?.isRefreshing ?: false
