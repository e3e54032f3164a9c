/*
 * Pairs an int day number with a boxed Double income amount, both read only through getters.
 */
package com.dorrelix.android.mModels;

public class Income {

    private int day;
    private Double income;

    public int getDay() {
        return day;
    }

    public Double getIncome() {
        return income;
    }
}
