package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * parentService is itself a Service, so services can nest; a walk up the chain ends where
 * parentService is null.
 */
public class Service {
    @c_2("cost")
    private Double cost;
    @c_2("duration")
    private Double duration;
    @c_2("id")
    private int id;
    @c_2("name_en")
    private String nameEn;
    @c_2("name_th")
    private String nameTh;
    /**
     * parentId reads 0 when unset and is stored apart from parentService, so the two can disagree.
     */
    @c_2("parent_id")
    private int parentId;
    @c_2("parent_service")
    private Service parentService;
    @c_2("province_id")
    private int provinceId;
    @c_2("service_type")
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
