/*
 * Pairs an order_id with the full overlapped Order that Gson parses from JSON, as listed in a
 * Package.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class OverlappedOrder {
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("overlapped_order")
    private Order order;

    public int getOrderId() {
        return orderId;
    }

    public Order getOrder() {
        return order;
    }
}
