/*
 * Wraps a single reconcile_date string from JSON. It is exposed read-only and is not parsed.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Invoice {

    @SerializedName("reconcile_date")
    private String reconcileDate;

    public String getReconcileDate() {
        return reconcileDate;
    }
}
