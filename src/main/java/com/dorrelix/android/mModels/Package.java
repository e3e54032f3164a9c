/*
 * Holds a package as Gson reads it from JSON: its PackageType, its owner id, the Order list under
 * orders, and OverlappedOrder entries. An Order can nest a Package again under package, so parsing
 * recurses as deep as the JSON goes.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Package {
    @SerializedName("id")
    private int id;
    @SerializedName("package_type_id")
    private int packageTypeId;
    /**
     * extraId is an Integer and reads null when extra_id is absent, while the int ids read 0.
     */
    @SerializedName("extra_id")
    private Integer extraId;
    @SerializedName("user_id")
    private int user_id;
    @SerializedName("package_type")
    private PackageType packageType;
    @SerializedName("orders")
    private ArrayList<Order> orders;
    @SerializedName("overlapped_orders")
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
