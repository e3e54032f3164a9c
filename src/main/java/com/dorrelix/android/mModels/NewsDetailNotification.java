/*
 * Wraps a single int id that has no JSON key annotation and no setter.
 */
package com.dorrelix.android.mModels;

public class NewsDetailNotification {

    public int getId() {
        return id;
    }

    private int id;
}
