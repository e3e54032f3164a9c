package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a district with its names, code and province id. Its selection flag can be changed
 * after parsing through setSelected.
 */
public class District {
    @SerializedName("id")
    private int id;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_th")
    private String nameTh;
    @SerializedName("code")
    private int code;
    @SerializedName("province_id")
    private int provinceId;
    /**
     * A boxed Boolean, so getSelected returns null when the JSON omits it, and callers must check
     * for null before unboxing.
     */
    @SerializedName("is_selected")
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
