/*
 * Holds one ProfessionalCallLog record as Gson reads it, linking an order id to a professional id
 * with created and updated timestamps.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProfessionalCallLog {
    /**
     * Timestamps stay raw strings, null when the key is missing; callers parse them into dates
     * themselves.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private int id;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("professional_id")
    private int professionalId;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getProfessionalId() {
        return professionalId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
