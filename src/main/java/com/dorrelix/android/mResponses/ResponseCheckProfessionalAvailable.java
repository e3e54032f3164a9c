/*
 * Wraps an availability check for a professional. It returns the result flag, an error case and
 * message, plus the quoted total price and the professional's total income.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseCheckProfessionalAvailable {
    @SerializedName("error")
    private Boolean error; //Result

    @SerializedName("error_case")
    private String errorCase; //Error case

    @SerializedName("message")
    private String message;

    /**
     * Both totals are Double wrappers, so they are null when missing, and unboxing them without a
     * check throws.
     */
    @SerializedName("total_price")
    private Double totalPrice; //Total price

    @SerializedName("total_professional_income")
    private Double totalProfessionalIncome; //Total professional income

    public Boolean getError() {
        return error;
    }

    public String getErrorCase() {
        return errorCase;
    }

    public String getMessage() {
        return message;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getTotalProfessionalIncome() {
        return totalProfessionalIncome;
    }
}
