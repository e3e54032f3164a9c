/*
 * Binds an orders reply: the order list, its total, a status, a page limit, an availability flag
 * and an error flag.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Order;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseOrder {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("total_orders")
    private Integer totalOrders;

    @SerializedName("is_available_today")
    private Boolean isAvailableToday;

    @SerializedName("orders")
    private ArrayList<Order> orders;

    @SerializedName("status")
    private int status;

    @SerializedName("limit")
    private int limit;


    public Boolean getError() {
        return error;
    }

    public Integer getTotalOrders() {
        return totalOrders;
    }

    /**
     * Returns the value bound from is_available_today, which may be null.
     */
    public Boolean getAvailableToday() {
        return isAvailableToday;
    }

    public ArrayList<Order> getOrders() {
        return orders;
    }

    public int getStatus() {
        return status;
    }

    public int getLimit() {
        return limit;
    }
}
