package com.dorrelix.android.mModels;

import tl.c_2;

public class SubscriptionType {
    /**
     * discount is boxed, so null is distinct from 0; numPerMonth is an int and reads 0 when unset.
     */
    @c_2("discount")
    private Integer discount;
    @c_2("id")
    private int id;
    @c_2("name_en")
    private String nameEn;
    @c_2("name_th")
    private String nameTh;
    @c_2("num_per_month")
    private int numPerMonth;

    public Integer getDiscount() {
        return this.discount;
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

    public int getNumPerMonth() {
        return this.numPerMonth;
    }
}
