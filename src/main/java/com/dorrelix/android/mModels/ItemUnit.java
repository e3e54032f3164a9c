package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Holds nameTh and nameEn side by side. Either may be null, and neither falls back to the other.
 */
public class ItemUnit {
    @c_2("name_th")
    private String nameTh;
    @c_2("name_en")
    private String nameEn;

    public String getNameTh() {
        return nameTh;
    }

    public String getNameEn() {
        return nameEn;
    }
}
