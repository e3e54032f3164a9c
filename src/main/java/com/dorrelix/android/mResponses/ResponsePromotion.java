package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Promotion;

import java.util.ArrayList;

import tl.c_2;

public class ResponsePromotion {

    @c_2("error")
    private Boolean error;

    @c_2("promotions")
    private ArrayList<Promotion> promotions;

    public Boolean getError() {
        return error;
    }

    /**
     * Null when the field was never set; check before iterating.
     */
    public ArrayList<Promotion> getPromotions() {
        return promotions;
    }

}
