/*
 * Holds one earnings-statistics reply after Gson turns its JSON into fields, using the key in each
 * @SerializedName, and exposes every field through a plain getter that does no computation. Most
 * amounts are boxed Double, so a key that is missing or null in the reply leaves that field null.
 * The int and float fields fall back to 0 instead. No method here changes state, so callers only
 * read the object after parsing.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Income;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseEarningsStats {

    @SerializedName("total_income")
    private Double totalIncome;

    @SerializedName("professional_rating")
    private float professionalRating;

    @SerializedName("total_person_income")
    private Double totalPersonIncome;

    @SerializedName("total_business_income")
    private Double totalBusinessIncome;

    @SerializedName("total_settlement")
    private Double totalSettlement;

    @SerializedName("paid_status")
    private int paidStatus;

    @SerializedName("withholding_tax")
    private Double withholdingTax;

    @SerializedName("total_tip")
    private Double totalTip;

    @SerializedName("total_bonus_income")
    private Double totalBonusIncome;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private Boolean error;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("incomes")
    private ArrayList<Income> incomes;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("total_payout_criminal_record_fee")
    private Double totalPayoutCriminalRecordFee;

    @SerializedName("total_payout_guarantee_deposit")
    private Double totalPayoutGuaranteeDeposit;

    @SerializedName("total_jobs")
    private int totalJobs;

    /**
     * Filled from the highest_province_income key even though the Java name differs; renaming the
     * field does not affect parsing, but the annotation string must stay as it is.
     */
    @SerializedName("highest_province_income")
    private Double topIncome;

    @SerializedName("total_purchase_income")
    private Double totalPurchaseIncome;

    @SerializedName("total_referral_income")
    private Double totalReferralIncome;

    @SerializedName("transfer_cost_person")
    private Double transferCostPerson;

    @SerializedName("transfer_cost_business")
    private Double transferCostBusiness;

    @SerializedName("total_time")
    private Double totalTime;

    public Double getTotalIncome() {
        return totalIncome;
    }

    public float getProfessionalRating() {
        return professionalRating;
    }

    public Double getTotalPersonIncome() {
        return totalPersonIncome;
    }

    public Double getTotalBusinessIncome() {
        return totalBusinessIncome;
    }

    public Double getTotalSettlement() {
        return totalSettlement;
    }

    public int getPaidStatus() {
        return paidStatus;
    }

    public Double getWithholdingTax() {
        return withholdingTax;
    }

    public Double getTotalTip() {
        return totalTip;
    }

    public Double getTotalBonusIncome() {
        return totalBonusIncome;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getError() {
        return error;
    }

    public String getStartDate() {
        return startDate;
    }

    public ArrayList<Income> getIncomes() {
        return incomes;
    }

    public String getEndDate() {
        return endDate;
    }

    public Double getTotalPayoutCriminalRecordFee() {
        return totalPayoutCriminalRecordFee;
    }

    public Double getTotalPayoutGuaranteeDeposit() {
        return totalPayoutGuaranteeDeposit;
    }

    public int getTotalJobs() {
        return totalJobs;
    }

    /**
     * Returns the value parsed from highest_province_income.
     */
    public Double getTopIncome() {
        return topIncome;
    }

    public Double getTotalPurchaseIncome() {
        return totalPurchaseIncome;
    }

    public Double getTotalReferralIncome() {
        return totalReferralIncome;
    }

    public Double getTransferCostPerson() {
        return transferCostPerson;
    }

    public Double getTransferCostBusiness() {
        return transferCostBusiness;
    }

    public Double getTotalTime() {
        return totalTime;
    }
}
