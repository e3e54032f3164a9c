/*
 * Orders provinces by Thai name while language is "th" and by English name otherwise, using
 * String.compareTo, so the order follows character codes.
 */
package com.dorrelix.android.mUtilities;

import com.dorrelix.android.mModels.Province;

import java.util.Comparator;

public class ProvinceComparator implements Comparator<Province> {
    private String language = "th";

    @Override
    public int compare(Province province, Province other) {
        return (language.equals("th") ? province.getNameTh() : province.getNameEn())
                .compareTo(language.equals("th") ? other.getNameTh() : other.getNameEn());
    }
}
