/*
 * Carries a single fragment_name string from JSON. It is read-only and is null if the key is
 * missing.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class MainActivityNotification {

    public String getFragmentName() {
        return fragmentName;
    }

    @SerializedName("fragment_name")
    private String fragmentName;
}
