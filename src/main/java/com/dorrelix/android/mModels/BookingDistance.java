/*
 * Gson model that pairs an order with its distance, a type string and a recommended flag.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class BookingDistance {

    @SerializedName("order")
    private Order order;
    @SerializedName("distance")
    private Double distance;
    @SerializedName("type")
    private String type;
    /**
     * A primitive boolean, so a missing key reads as false, whereas the Double distance stays
     * null.
     */
    @SerializedName("is_recommended")
    private boolean isRecommended;

    public Double getDistance() {
        return distance;
    }

    public Order getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public boolean isRecommended() {
        return isRecommended;
    }
}
