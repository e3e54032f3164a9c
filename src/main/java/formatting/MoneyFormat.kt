package formatting

import java.text.DecimalFormat

/**
 * Formats money amounts with thousands separators and two decimals, e.g. 1500.5 gives "1,500.50".
 */
object MoneyFormat {
    fun format(amount: Double): String = DecimalFormat("#,##0.00").format(amount)
}
