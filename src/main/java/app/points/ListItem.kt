/*
 * Rows for a month-grouped points list: a month header with its count, or one transaction row.
 */
package app.points

import app.rewards.ProfessionalPointsDto

sealed interface ListItem {
    val id: String

    data class Header(val monthYear: String, val count: Int) : ListItem {
        override val id: String get() = monthYear
    }

    data class TransactionItem(val transaction: ProfessionalPointsDto) : ListItem {
        override val id: String get() = transaction.id.toString()
    }
}
