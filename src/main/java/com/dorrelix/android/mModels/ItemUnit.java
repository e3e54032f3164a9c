/*
 * Carries a unit name under the name_th and name_en keys, both read-only. Either stays null when
 * its key is absent.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ItemUnit {
    @SerializedName("name_th")
    private String nameTh;
    @SerializedName("name_en")
    private String nameEn;

    public String getNameTh() {
        return nameTh;
    }

    public String getNameEn() {
        return nameEn;
    }
}
