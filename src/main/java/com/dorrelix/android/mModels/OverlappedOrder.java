package com.dorrelix.android.mModels;

import tl.c_2;

public class OverlappedOrder {
    @c_2("order_id")
    private int orderId;
    /**
     * order may be null, and orderId is stored apart from order.getId().
     */
    @c_2("overlapped_order")
    private Order order;

    public int getOrderId() {
        return orderId;
    }

    public Order getOrder() {
        return order;
    }
}
