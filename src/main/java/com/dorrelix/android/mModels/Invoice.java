package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Holds reconcileDate as a raw String, with no parsing or format check.
 */
public class Invoice {

    @c_2("reconcile_date")
    private String reconcileDate;

    public String getReconcileDate() {
        return reconcileDate;
    }
}
