package com.dorrelix.android.mModels;

import java.util.ArrayList;

import tl.c_2;

/**
 * Group and type are each held both as an object and as an id, and nothing here keeps each pair in
 * step.
 */
public class Subscription {
    @c_2("end_date")
    private String endDate;
    /**
     * extraId is boxed and may be null, unlike the int ids here, which read 0 when unset.
     */
    @c_2("extra_id")
    private Integer extraId;
    @c_2("id")
    private int id;
    @c_2("orders")
    private ArrayList<Order> orders;
    @c_2("overlapped_orders")
    private ArrayList<OverlappedOrder> overlappedOrders;
    @c_2("recurring_date")
    private String recurringDate;
    @c_2("start_date")
    private String startDate;
    @c_2("subscription_group")
    private SubscriptionGroup subscriptionGroup;
    @c_2("subscription_group_id")
    private int subscriptionGroupId;
    @c_2("subscription_type")
    private SubscriptionType subscriptionType;
    @c_2("subscription_type_id")
    private int subscriptionTypeId;
    @c_2("user_id")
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
     * Both list getters return the stored lists themselves, not copies, and null when absent.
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
