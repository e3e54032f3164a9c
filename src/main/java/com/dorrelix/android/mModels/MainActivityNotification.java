package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * fragmentName is returned unchecked and may be null when absent.
 */
public class MainActivityNotification {

    public String getFragmentName() {
        return fragmentName;
    }

    @c_2("fragment_name")
    private String fragmentName;
}
