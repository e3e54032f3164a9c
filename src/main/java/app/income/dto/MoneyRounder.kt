package app.income.dto

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds money amounts to two decimal places, halves away from zero (0.125 gives 0.13).
 */
object MoneyRounder {
    fun round(amount: Double): Double =
        BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toDouble()
}
