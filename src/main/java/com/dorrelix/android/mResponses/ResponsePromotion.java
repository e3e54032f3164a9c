/*
 * Receives a reply holding a list of Promotion objects and a boxed error flag. The flag stays null
 * when the "error" key is absent, so unboxing it needs a null check.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Promotion;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponsePromotion {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("promotions")
    private ArrayList<Promotion> promotions;

    public Boolean getError() {
        return error;
    }

    public ArrayList<Promotion> getPromotions() {
        return promotions;
    }

}
