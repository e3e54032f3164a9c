/*
 * Reports whether income should be hidden by reading the "hidden_income" preference, with false as
 * the fallback.
 */
@file:JvmName("IncomeVisibilityKt")

package income

import com.dorrelix.android.mUtilities.UserPreferences

fun UserPreferences.isIncomeHidden(): Boolean {
    return this.getBoolean("hidden_income", false)
}
