/*
 * Carries just the order_id Gson reads from JSON, which reads as 0 when the key is absent.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class OrderDetailNotification {
    @SerializedName("order_id")
    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
