/*
 * Links an order to one service item with a quantity, as Gson reads it from JSON; Order lists
 * these under order_service_items, and the getters only expose the parsed values.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class OrderServiceItem {
    @SerializedName("id")
    private int id;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("service_item_id")
    private int serviceItemId;
    @SerializedName("quantity")
    private int quantity;
    /**
     * The nested ServiceItem is null if absent, while its bare id stays in serviceItemId.
     */
    @SerializedName("service_item")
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
