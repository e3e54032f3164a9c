package com.dorrelix.android.mModels;

import tl.c_2;

public class PackageType {
    @c_2("id")
    private int id;
    /**
     * discount is an Integer and may be null. numPerPackage is an int and reads 0 until set.
     */
    @c_2("discount")
    private Integer discount;
    /**
     * The name is split into the nameEn and nameTh variants; callers pick one.
     */
    @c_2("name_en")
    private String nameEn;
    @c_2("name_th")
    private String nameTh;
    @c_2("category")
    private String category;
    @c_2("num_per_package")
    private int numPerPackage;
    @c_2("is_hidden_info")
    private int isHiddenInfo;

    public String getCategory() {
        return category;
    }

    public Integer getDiscount() {
        return discount;
    }

    public int getId() {
        return id;
    }

    public int getIsHiddenInfo() {
        return isHiddenInfo;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameTh() {
        return nameTh;
    }

    public int getNumPerPackage() {
        return numPerPackage;
    }
}
