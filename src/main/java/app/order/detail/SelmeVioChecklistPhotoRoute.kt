/*
 * Navigation route whose arguments all have defaults: orderId -1 and every flag false.
 */
package app.order.detail

import kotlinx.serialization.Serializable

@Serializable
data class SelmeVioChecklistPhotoRoute(
    val orderId: Int = -1,
    val isPostCheckIn: Boolean = false,
    val readMode: Boolean = false,
    val requiredMode: Boolean = false,
)
