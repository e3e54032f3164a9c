package com.dorrelix.android.mResponses;

import tl.c_2;

public class ResponseCheckProfessionalAvailable {
    @c_2("error")
    private Boolean error; //Result

    @c_2("error_case")
    private String errorCase; //Error case

    @c_2("message")
    private String message;

    /**
     * Both totals are boxed Doubles that are null when absent. Unboxing either into a double
     * without a check throws a NullPointerException.
     */
    @c_2("total_price")
    private Double totalPrice; //Total price

    @c_2("total_professional_income")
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
