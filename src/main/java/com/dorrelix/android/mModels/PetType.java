package com.dorrelix.android.mModels;

import tl.c_2;

public class PetType {
    @c_2("id")
    private int id;
    @c_2("name_en")
    private String nameEn;
    @c_2("name_th")
    private String nameTh;
    @c_2("remark")
    private String remark;
    @c_2("image_url")
    private String imageUrl;
    /**
     * An int flag that reads 0 until set. nameEn and nameTh are separate per-language fields.
     */
    @c_2("is_other")
    private int isOther;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsOther() {
        return isOther;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameTh() {
        return nameTh;
    }

    public String getRemark() {
        return remark;
    }
}
