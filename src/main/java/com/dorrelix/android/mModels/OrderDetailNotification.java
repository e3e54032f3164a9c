package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * orderId is a primitive int, so 0 stands in for an unset id.
 */
public class OrderDetailNotification {
    @c_2("order_id")
    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
