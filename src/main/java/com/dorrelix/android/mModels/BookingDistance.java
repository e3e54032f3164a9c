package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * distance is boxed and may be null. isRecommended defaults to false when absent.
 */
public class BookingDistance {

    @c_2("order")
    private Order order;
    @c_2("distance")
    private Double distance;
    @c_2("type")
    private String type;
    @c_2("is_recommended")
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
