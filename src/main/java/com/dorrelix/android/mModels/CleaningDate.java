/*
 * Holds one date string, exposed read-only through getDate.
 */
package com.dorrelix.android.mModels;

public class CleaningDate {

    private String date;

    public CleaningDate() {
    }

    public String getDate() {
        return date;
    }
}
