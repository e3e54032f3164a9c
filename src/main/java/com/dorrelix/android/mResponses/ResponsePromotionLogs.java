/*
 * Carries PromotionLog entries read from "promotion_logs" together with an error flag. Both stay
 * null when their keys are missing from the JSON.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.PromotionLog;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponsePromotionLogs {
    @SerializedName("error")
    private Boolean error;

    @SerializedName("promotion_logs")
    private ArrayList<PromotionLog> promotionLogs;

    public Boolean getError() {
        return error;
    }

    public ArrayList<PromotionLog> getPromotionLogs() {
        return promotionLogs;
    }
}
