/*
 * Holds a subscription group id and a cancel flag stored as an int, parsed by Gson; a missing
 * cancel key reads as 0.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class SubscriptionGroup {
    @SerializedName("cancel")
    private int cancel;
    @SerializedName("id")
    private int id;

    public int getCancel() {
        return this.cancel;
    }

    public int getId() {
        return this.id;
    }
}
