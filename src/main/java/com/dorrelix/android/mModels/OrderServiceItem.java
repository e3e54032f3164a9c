package com.dorrelix.android.mModels;

import tl.c_2;

public class OrderServiceItem {
    @c_2("id")
    private int id;
    @c_2("order_id")
    private int orderId;
    @c_2("service_item_id")
    private int serviceItemId;
    @c_2("quantity")
    private int quantity;
    /**
     * serviceItemId and serviceItem are filled independently. serviceItem may be null even when
     * serviceItemId holds a value.
     */
    @c_2("service_item")
    private ServiceItem serviceItem;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getQuantity() {
        return quantity;
    }

    public ServiceItem getServiceItem() {
        return serviceItem;
    }

    public int getServiceItemId() {
        return serviceItemId;
    }
}
