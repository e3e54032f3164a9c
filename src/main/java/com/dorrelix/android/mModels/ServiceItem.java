/*
 * Describes an orderable item under a service_id, parsed by Gson: cost, duration, names, a
 * picture, an item unit, a status and quantity bounds.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ServiceItem {
    @SerializedName("cost")
    private Double cost;
    /**
     * count is read from the count key and, with no setters, stays as parsed.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("duration")
    private Double duration;
    @SerializedName("id")
    private int id;
    @SerializedName("item_unit")
    private ItemUnit itemUnit;
    /**
     * min_qty and max_qty are boxed Integer, so either may be null when no bound is sent. Unboxing
     * a null in an int comparison throws NullPointerException: a check such as qty <= getMaxQty()
     * fails at runtime when max_qty was absent.
     */
    @SerializedName("max_qty")
    private Integer maxQty;
    @SerializedName("min_qty")
    private Integer minQty;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_th")
    private String nameTh;
    @SerializedName("picture")
    private String picture;
    @SerializedName("province_id")
    private int provinceId;
    @SerializedName("service_id")
    private int serviceId;
    @SerializedName("status")
    private int status;

    public Double getCost() {
        return this.cost;
    }

    public int getCount() {
        return this.count;
    }

    public Double getDuration() {
        return this.duration;
    }

    public int getId() {
        return this.id;
    }

    public ItemUnit getItemUnit() {
        return this.itemUnit;
    }

    public Integer getMaxQty() {
        return this.maxQty;
    }

    public Integer getMinQty() {
        return this.minQty;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public String getNameTh() {
        return this.nameTh;
    }

    public String getPicture() {
        return this.picture;
    }

    public int getProvinceId() {
        return this.provinceId;
    }

    public int getServiceId() {
        return this.serviceId;
    }

    public int getStatus() {
        return this.status;
    }
}
