/*
 * Gson model of a professional's summary figures: order counts by outcome, earnings, cumulative
 * income, debt, deposit, rating and response time. getResponseTimeCategory turns the response time
 * into one of five Thai labels.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class CommonStats {
    /**
     * Count fields are ints and read 0 when a key is absent. The money, rating and time fields are
     * Doubles and read null.
     */
    @SerializedName("order_qty")
    private int orderQty;
    @SerializedName("new_order_qty")
    private int newOrderQty;
    @SerializedName("new_order_earnings")
    private Double newOrderEarnings;
    /**
     * This key and the next two contain single quotes inside the string. They also accept the
     * same keys spelled without those quotes.
     */
    @SerializedName(value = "'cancel_accepted_order_qty'", alternate = {"cancel_accepted_order_qty"})
    private int cancelAcceptedOrderQty;

    @SerializedName(value = "'damage_order_qty'", alternate = {"damage_order_qty"})
    private int damageOrderQty;
    @SerializedName(value = "'problem_order_qty'", alternate = {"problem_order_qty"})
    private int problemOrderQty;
    @SerializedName("declined_order_qty")
    private int declinedOrderQty;

    @SerializedName("declined_order_earnings")
    private Double declinedOrderEarnings;
    @SerializedName("cumulative_income")
    private Double cumulativeIncome;
    @SerializedName("debt")
    private Double debt;
    @SerializedName("guarantee_deposit_amount")
    private Double guaranteeDepositAmount;

    @SerializedName("professional_rating")
    private Double professionalRating;

    @SerializedName("response_time")
    private Double responseTime;

    @SerializedName("rating_qty")
    private int ratingQty;

    @SerializedName("late_order_qty")
    private int lateOrderQty;



    public CommonStats() {
    }

    public int getCancelAcceptedOrderQty() {
        return cancelAcceptedOrderQty;
    }

    public Double getCumulativeIncome() {
        return cumulativeIncome;
    }

    public int getDamageOrderQty() {
        return damageOrderQty;
    }

    public Double getDebt() {
        return debt;
    }

    public Double getDeclinedOrderEarnings() {
        return declinedOrderEarnings;
    }

    public int getDeclinedOrderQty() {
        return declinedOrderQty;
    }

    public Double getGuaranteeDepositAmount() {
        return guaranteeDepositAmount;
    }

    public int getLateOrderQty() {
        return lateOrderQty;
    }

    public Double getNewOrderEarnings() {
        return newOrderEarnings;
    }

    public int getNewOrderQty() {
        return newOrderQty;
    }

    public int getOrderQty() {
        return orderQty;
    }

    public int getProblemOrderQty() {
        return problemOrderQty;
    }

    public Double getProfessionalRating() {
        return professionalRating;
    }

    public int getRatingQty() {
        return ratingQty;
    }

    public Double getResponseTime() {
        return responseTime;
    }


    /**
     * Unboxes responseTime, so it must be non-null. The labels speak of minutes, and the first
     * threshold the value falls under, out of 10, 30, 60 and 180, picks the label. For 45 the
     * first two checks fail and the within-one-hour label is returned, while 180 or more gets the
     * last label.
     */
    public String getResponseTimeCategory(){
        if (responseTime < 10){
            return "ภายใน 10 นาที";
        } else if (responseTime < 30){
            return "ภายใน 30 นาที";
        } else if (responseTime < 60){
            return "ภายใน 1 ชั่วโมง";
        } else if (responseTime < 180) {
            return "ภายใน 2 - 3 ชั่วโมง";
        } else {
            return "มากกว่า 2 - 3 ชั่วโมง";
        }
    }
}
