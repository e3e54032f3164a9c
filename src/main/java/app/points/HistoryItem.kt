/*
 * Models each row of a history list as either a reward transaction or a month header, each giving
 * a string id.
 */
package app.points

import app.enums.RewardInfoModel

sealed interface HistoryItem {
    val id: String

    data class TransactionItem(val transaction: RewardInfoModel) : HistoryItem {
        override val id: String get() = transaction.id.toString()
    }

    data class Header(val monthYear: String, val count: Int) : HistoryItem {
        override val id: String get() = monthYear
    }
}
