package com.dorrelix.android.mModels;

import tl.c_2;

public class District {
    @c_2("id")
    private int id;
    @c_2("name_en")
    private String nameEn;
    @c_2("name_th")
    private String nameTh;
    @c_2("code")
    private int code;
    @c_2("province_id")
    private int provinceId;
    /**
     * Boxed, so null when absent, and unboxing getSelected() without a check throws. setSelected
     * lets callers toggle it locally.
     */
    @c_2("is_selected")
    private Boolean isSelected;

    public int getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameTh() {
        return nameTh;
    }

    public int getProvinceId() {
        return provinceId;
    }


    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
