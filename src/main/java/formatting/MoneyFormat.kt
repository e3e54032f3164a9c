package formatting

import java.text.DecimalFormat

/**
 * Formats money amounts: in full with thousands separators and two decimals ("1,500.50"), or
 * collapsed to one decimal with a K or M suffix ("1.5K").
 */
object MoneyFormat {
    fun format(amount: Double): String = DecimalFormat("#,##0.00").format(amount)

    /**
     * Amounts below a thousand keep the full form; 1,234,567 gives "1.2M".
     */
    fun formatCollapsed(amount: Double): String {
        val size = Math.abs(amount)
        return when {
            size >= 1_000_000 -> DecimalFormat("#,##0.#").format(amount / 1_000_000) + "M"
            size >= 1_000 -> DecimalFormat("#,##0.#").format(amount / 1_000) + "K"
            else -> format(amount)
        }
    }
}
