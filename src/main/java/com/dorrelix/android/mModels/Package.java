package com.dorrelix.android.mModels;

import java.util.ArrayList;

import tl.c_2;

public class Package {
    @c_2("id")
    private int id;
    @c_2("package_type_id")
    private int packageTypeId;
    /**
     * Integer, so it may be null, unlike the other ids here.
     */
    @c_2("extra_id")
    private Integer extraId;
    /**
     * The field and its getter keep the snake_case name user_id.
     */
    @c_2("user_id")
    private int user_id;
    @c_2("package_type")
    private PackageType packageType;
    /**
     * Each Order here can hold a Package again, so recursive traversal needs a stop condition.
     */
    @c_2("orders")
    private ArrayList<Order> orders;
    @c_2("overlapped_orders")
    private ArrayList<OverlappedOrder> overlappedOrders;

    public Integer getExtraId() {
        return extraId;
    }

    public int getId() {
        return id;
    }

    public ArrayList<Order> getOrders() {
        return orders;
    }

    public ArrayList<OverlappedOrder> getOverlappedOrders() {
        return overlappedOrders;
    }

    public PackageType getPackageType() {
        return packageType;
    }

    public int getPackageTypeId() {
        return packageTypeId;
    }

    public int getUser_id() {
        return user_id;
    }
}
