package app.income.dto

import ui.profile.components.Statement
import app.res.ResourceIds
import tl.c_2

data class IncomesDto(
    @c_2("total_income") val totalIncome: Double? = null,
    @c_2("job_count") val jobCount: Int? = null,
    @c_2("withholding_tax") val withholdingTax: Double? = null,
    @c_2("referral_income") val referralIncome: Double? = null,
    @c_2("bonus_income") val bonusIncome: Double? = null,
    @c_2("job_income") val jobIncome: Double? = null,
    @c_2("total_fine") val totalFine: Double? = null,
    @c_2("tip_income") val tipIncome: Double? = null,
    @c_2("transfer_cost_person") val transferCostPerson: Double? = null,
    @c_2("total_criminal_record_fee") val criminalRecordFee: Double? = null,
    @c_2("total_guarantee_deposit") val guaranteeDeposit: Double? = null
) {

    /**
     * The breakdown always has this fixed order, and missing amounts become 0.0.
     */
    fun toBreakdownItems(): List<Statement> {
        // Only the tax, fine, fee, deposit and transfer lines go through MoneyRounder; the income
        // lines keep their raw values.
        val items = listOf(
            Statement(
                titleStringId = ResourceIds.jobIncomeTitle,
                amount = jobIncome ?: 0.0
            ),
            Statement(
                titleStringId = ResourceIds.bonusIncomeTitle,
                amount = bonusIncome ?: 0.0
            ),
            Statement(
                titleStringId = ResourceIds.referralIncomeTitle,
                amount = referralIncome ?: 0.0
            ),
            Statement(
                titleStringId = ResourceIds.withholdingTaxTitle,
                amount = MoneyRounder.round(withholdingTax ?: 0.0),
            ),
            Statement(
                titleStringId = ResourceIds.totalFineTitle,
                amount = MoneyRounder.round(totalFine ?: 0.0),
            ),
            Statement(
                titleStringId = ResourceIds.criminalRecordFeeTitle,
                amount = MoneyRounder.round(criminalRecordFee ?: 0.0),
            ),
            Statement(
                titleStringId = ResourceIds.guaranteeDepositTitle,
                amount = MoneyRounder.round(guaranteeDeposit ?: 0.0)
            ),
            Statement(titleStringId = ResourceIds.tipIncomeTitle, amount = tipIncome ?: 0.0),
            Statement(
                titleStringId = ResourceIds.transferCostTitle,
                amount = MoneyRounder.round(transferCostPerson ?: 0.0)
            ),
            Statement(titleStringId = ResourceIds.totalIncomeTitle, amount = totalIncome ?: 0.0)
        )

        // These lines are left out when their amount is zero
        val field = items.filter {
            // Only these five titles can be dropped. Total, tax, job, tip and transfer lines
            // always show, even at zero.
            val isDeductionOrNonOptional =
                it.titleStringId in listOf(
                    ResourceIds.referralIncomeTitle,
                    ResourceIds.bonusIncomeTitle,
                    ResourceIds.totalFineTitle,
                    ResourceIds.criminalRecordFeeTitle,
                    ResourceIds.guaranteeDepositTitle,
                )
            // This is an exact comparison, so any nonzero amount, however small, keeps its line.
            val isZero = it.amount == 0.0
            !(isZero && isDeductionOrNonOptional)
        }
        return field
    }
}
