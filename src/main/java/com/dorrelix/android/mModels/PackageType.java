/*
 * Describes a package type as Gson reads it from JSON: a discount, a category, a count per
 * package, a flag, and a name under each of name_en and name_th, returned by separate getters.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class PackageType {
    @SerializedName("id")
    private int id;
    @SerializedName("discount")
    private Integer discount;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_th")
    private String nameTh;
    @SerializedName("category")
    private String category;
    @SerializedName("num_per_package")
    private int numPerPackage;
    /**
     * An int, not a boolean: the JSON must send a number, since Gson rejects true or false for
     * this field.
     */
    @SerializedName("is_hidden_info")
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
