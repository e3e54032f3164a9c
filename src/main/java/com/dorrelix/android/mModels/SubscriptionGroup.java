package com.dorrelix.android.mModels;

import tl.c_2;

public class SubscriptionGroup {
    /**
     * cancel is an int rather than a boolean and reads 0 when unset.
     */
    @c_2("cancel")
    private int cancel;
    @c_2("id")
    private int id;

    public int getCancel() {
        return this.cancel;
    }

    public int getId() {
        return this.id;
    }
}
