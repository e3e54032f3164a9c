/*
 * Describes one pet type in an order's pet_types list, as Gson reads it from JSON, with names
 * under name_en and name_th, a remark and an image URL.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class PetType {
    @SerializedName("id")
    private int id;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_th")
    private String nameTh;
    @SerializedName("remark")
    private String remark;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * is_other is an int flag; an absent key reads as 0.
     */
    @SerializedName("is_other")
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
