/*
 * Maps a JSON record tying a promotion_id to a professional_id with a type string, read by Gson
 * through the @SerializedName keys; absent ids read as 0.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class PromotionLog {
    @SerializedName("id")
    private int id;
    @SerializedName("professional_id")
    private int professionalId;
    @SerializedName("promotion_id")
    private int promotionId;
    @SerializedName("type")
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
