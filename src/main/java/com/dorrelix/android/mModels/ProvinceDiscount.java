package com.dorrelix.android.mModels;

import tl.c_2;

public class ProvinceDiscount {
    private int discount;
    private int id;
    @c_2("province_id")
    private int provinceId;
    @c_2("work_hour")
    private Double workHour;

    public int getDiscount() {
        return this.discount;
    }

    public int getId() {
        return this.id;
    }

    public int getProvinceId() {
        return this.provinceId;
    }

    /**
     * workHour is a boxed Double and may be null.
     */
    public Double getWorkHour() {
        return this.workHour;
    }
}
