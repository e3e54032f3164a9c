/*
 * Holds an empty static init() hook that does nothing when called.
 */
package com.dorrelix.android.mActivities;

public abstract class ActivityHelper{
    public static void init(){

    }
}
