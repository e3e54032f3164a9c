package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Settlement;

import java.util.ArrayList;

import tl.c_2;

public class ResponseSettlement {

    @c_2("error")
    private Boolean error;

    @c_2("limit")
    private int limit;

    @c_2("message")
    private String message;

    @c_2("settlements")
    private ArrayList<Settlement> settlements;

    @c_2("total_settlements")
    private Double totalSettlements;

    public Boolean getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Settlement> getSettlements() {
        return settlements;
    }

    /**
     * Wrapper Double: null when not set, and auto-unboxing to double then throws
     * NullPointerException. As a floating-point value, sums may show rounding.
     */
    public Double getTotalSettlements() {
        return totalSettlements;
    }

}
