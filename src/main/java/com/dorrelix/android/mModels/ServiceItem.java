package com.dorrelix.android.mModels;

import tl.c_2;

public class ServiceItem {
    /**
     * cost and duration are boxed Doubles and may be null.
     */
    @c_2("cost")
    private Double cost;
    /**
     * count is an int and reads 0 when unset.
     */
    @c_2("count")
    private int count;
    @c_2("duration")
    private Double duration;
    @c_2("id")
    private int id;
    @c_2("item_unit")
    private ItemUnit itemUnit;
    /**
     * maxQty and minQty are boxed, so null is distinct from 0; unboxing a null throws
     * NullPointerException.
     */
    @c_2("max_qty")
    private Integer maxQty;
    @c_2("min_qty")
    private Integer minQty;
    @c_2("name_en")
    private String nameEn;
    @c_2("name_th")
    private String nameTh;
    @c_2("picture")
    private String picture;
    @c_2("province_id")
    private int provinceId;
    @c_2("service_id")
    private int serviceId;
    @c_2("status")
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
