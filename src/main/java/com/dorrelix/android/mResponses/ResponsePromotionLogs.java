package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.PromotionLog;

import java.util.ArrayList;

import tl.c_2;

public class ResponsePromotionLogs {
    @c_2("error")
    private Boolean error;

    @c_2("promotion_logs")
    private ArrayList<PromotionLog> promotionLogs;

    /**
     * Returns a Boolean that may be null; compare with Boolean.TRUE.equals rather than unboxing.
     */
    public Boolean getError() {
        return error;
    }

    public ArrayList<PromotionLog> getPromotionLogs() {
        return promotionLogs;
    }
}
