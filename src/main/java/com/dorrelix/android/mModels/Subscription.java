/*
 * Models a recurring subscription parsed by Gson. It holds start, end and recurring dates as raw
 * strings, the owning user id, its type and group both as ids and as nested objects, and lists of
 * orders and overlapped orders. With no setters, every value stays as parsed.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Subscription {
    @SerializedName("end_date")
    private String endDate;
    /**
     * Boxed Integer, so extra_id is null when absent, while the int ids read 0.
     */
    @SerializedName("extra_id")
    private Integer extraId;
    @SerializedName("id")
    private int id;
    @SerializedName("orders")
    private ArrayList<Order> orders;
    @SerializedName("overlapped_orders")
    private ArrayList<OverlappedOrder> overlappedOrders;
    @SerializedName("recurring_date")
    private String recurringDate;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("subscription_group")
    private SubscriptionGroup subscriptionGroup;
    @SerializedName("subscription_group_id")
    private int subscriptionGroupId;
    @SerializedName("subscription_type")
    private SubscriptionType subscriptionType;
    @SerializedName("subscription_type_id")
    private int subscriptionTypeId;
    /**
     * The field keeps the snake_case name user_id, hence the getter getUser_id.
     */
    @SerializedName("user_id")
    private int user_id;

    public String getEndDate() {
        return this.endDate;
    }

    public Integer getExtraId() {
        return this.extraId;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns the parsed list itself, not a copy; null when orders was absent, rather than an
     * empty list.
     */
    public ArrayList<Order> getOrders() {
        return this.orders;
    }

    public ArrayList<OverlappedOrder> getOverlappedOrders() {
        return this.overlappedOrders;
    }

    public String getRecurringDate() {
        return this.recurringDate;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public SubscriptionGroup getSubscriptionGroup() {
        return this.subscriptionGroup;
    }

    public int getSubscriptionGroupId() {
        return this.subscriptionGroupId;
    }

    public SubscriptionType getSubscriptionType() {
        return this.subscriptionType;
    }

    public int getSubscriptionTypeId() {
        return this.subscriptionTypeId;
    }

    public int getUser_id() {
        return this.user_id;
    }
}
