/*
 * Describes a service parsed by Gson: cost, duration, names, service_type and a province_id. A
 * parent_service key may hold another Service of the same shape, nesting as deep as the JSON does.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Service {
    @SerializedName("cost")
    private Double cost;
    @SerializedName("duration")
    private Double duration;
    @SerializedName("id")
    private int id;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_th")
    private String nameTh;
    /**
     * parent_id is an int, so a service with no parent reads as 0 here, while getParentService
     * returns null in that case.
     */
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("parent_service")
    private Service parentService;
    @SerializedName("province_id")
    private int provinceId;
    @SerializedName("service_type")
    private String serviceType;

    public Double getCost() {
        return this.cost;
    }

    public Double getDuration() {
        return this.duration;
    }

    public int getId() {
        return this.id;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public String getNameTh() {
        return this.nameTh;
    }

    public int getParentId() {
        return this.parentId;
    }

    public Service getParentService() {
        return this.parentService;
    }

    public int getProvinceId() {
        return this.provinceId;
    }

    public String getServiceType() {
        return this.serviceType;
    }
}
