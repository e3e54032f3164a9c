/*
 * Decides what a professional may do with an order: accept or decline it when it is unassigned
 * (professionalId 0) or already theirs, and update its status when status is 1, the order is
 * theirs and the cleaning date has arrived.
 */
package com.dorrelix.android.mModels.extensions

import com.dorrelix.android.mModels.Order
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun Order.reachServiceDate(): Boolean {
    val currentDate = LocalDate.now()
    val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // The time part is dropped, so the whole cleaning day counts as reached.
    val cleaningDate = this.cleaningDate?.let { LocalDate.parse(it, dateFormat) }

    return cleaningDate?.let {
        currentDate.isEqual(it) || currentDate.isAfter(it)
    } ?: false
}
fun Order.ownOrder(professionalId: Int): Boolean {
    return this.professionalId == professionalId
}
fun Order.canAcceptDeclineOrder(professionalId: Int): Boolean {
    return this.professionalId == 0 || this.ownOrder(professionalId)
}

fun Order.canUpdateStatus(professionalId: Int): Boolean {
    return this.status == 1 && this.ownOrder(professionalId) && this.reachServiceDate()
}
