/*
 * Income amounts for a period, parsed by Gson, become an ordered list of titled statement lines
 * for a breakdown view. Every missing amount becomes 0. Withholding tax, fine, criminal record
 * fee, guarantee deposit and transfer cost go through MoneyRounder.round, while job, bonus,
 * referral, tip and total amounts are used unchanged. After that, five of the lines are dropped
 * when their amount is exactly zero.
 */
package app.income.dto

import ui.profile.components.Statement
import app.res.ResourceIds
import com.google.gson.annotations.SerializedName

data class IncomesDto(
    @SerializedName("total_income") val totalIncome: Double? = null,
    @SerializedName("job_count") val jobCount: Int? = null,
    @SerializedName("withholding_tax") val withholdingTax: Double? = null,
    @SerializedName("referral_income") val referralIncome: Double? = null,
    @SerializedName("bonus_income") val bonusIncome: Double? = null,
    @SerializedName("job_income") val jobIncome: Double? = null,
    @SerializedName("total_fine") val totalFine: Double? = null,
    @SerializedName("tip_income") val tipIncome: Double? = null,
    @SerializedName("transfer_cost_person") val transferCostPerson: Double? = null,
    @SerializedName("total_criminal_record_fee") val criminalRecordFee: Double? = null,
    @SerializedName("total_guarantee_deposit") val guaranteeDeposit: Double? = null
) {

    fun toBreakdownItems(): List<Statement> {
        // List order is display order, with total income last.
        val items = listOf(
            Statement(
                ResourceIds.jobIncomeTitle,
                jobIncome ?: 0.0
            ),
            Statement(
                ResourceIds.bonusIncomeTitle,
                bonusIncome ?: 0.0
            ),
            Statement(
                ResourceIds.referralIncomeTitle,
                referralIncome ?: 0.0
            ),
            Statement(
                ResourceIds.withholdingTaxTitle,
                MoneyRounder.round(withholdingTax ?: 0.0),
            ),
            Statement(
                ResourceIds.totalFineTitle,
                MoneyRounder.round(totalFine ?: 0.0),
            ),
            Statement(
                ResourceIds.criminalRecordFeeTitle,
                MoneyRounder.round(criminalRecordFee ?: 0.0),
            ),
            Statement(
                ResourceIds.guaranteeDepositTitle,
                MoneyRounder.round(guaranteeDeposit ?: 0.0)
            ),
            Statement(ResourceIds.tipIncomeTitle, tipIncome ?: 0.0),
            Statement(
                ResourceIds.transferCostTitle,
                MoneyRounder.round(transferCostPerson ?: 0.0)
            ),
            Statement(ResourceIds.totalIncomeTitle, totalIncome ?: 0.0)
        )

        // These lines are left out when their amount is zero
        val field = items.filter {
            // This set holds referral, bonus, fine, criminal record fee and guarantee deposit.
            // Only these titles may be removed, and only when their amount is zero.
            val isDeductionOrNonOptional =
                it.titleStringId in listOf(
                    ResourceIds.referralIncomeTitle,
                    ResourceIds.bonusIncomeTitle,
                    ResourceIds.totalFineTitle,
                    ResourceIds.criminalRecordFeeTitle,
                    ResourceIds.guaranteeDepositTitle,
                )
            // The test is exact equality after any rounding. A null fine becomes 0.0 and its line
            // is dropped. A null job income also becomes 0.0, but its line is kept because its
            // title is not in the set. Bonus and referral are not rounded, so a tiny non-zero
            // amount keeps its line.
            val isZero = it.amount == 0.0
            !(isZero && isDeductionOrNonOptional)
        }
        return field
    }
}
