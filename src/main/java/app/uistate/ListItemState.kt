/*
 * A list row is either a Basic entry with title, drawable and detail, Loading, or Empty.
 */
package app.uistate

import gc.TextResource

sealed interface ListItemState {

    data class Basic(
        val title: TextResource,
        val drawableId: Int,
        val detailText: TextResource
    ) : ListItemState

    object Loading : ListItemState

    object Empty : ListItemState

}
