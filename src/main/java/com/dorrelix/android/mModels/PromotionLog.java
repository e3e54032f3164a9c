package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Links a professional to a promotion by ids alone; it holds no Promotion object, only
 * promotionId.
 */
public class PromotionLog {
    @c_2("id")
    private int id;
    @c_2("professional_id")
    private int professionalId;
    @c_2("promotion_id")
    private int promotionId;
    @c_2("type")
    private String type;

    public int getId() {
        return this.id;
    }

    public int getProfessionalId() {
        return this.professionalId;
    }

    public int getPromotionId() {
        return this.promotionId;
    }

    public String getType() {
        return this.type;
    }
}
