package app.utils

import java.text.DecimalFormat

/**
 * Groups thousands with the default locale's separator, e.g. 1234567 gives "1,234,567" in an
 * English locale.
 */
object NumberFormatter {
    fun format(number: Int): String = DecimalFormat("#,###").format(number)
}
