/*
 * Wraps a calendar reply that carries two independent lists, calendar jobs and orders, next to the
 * result flag and message.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.CalendarJob;
import com.dorrelix.android.mModels.Order;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseCalendarJobs {
    @SerializedName("error")
    private Boolean error; //Result of call api

    @SerializedName("message")
    private String message; //Result message

    /**
     * Parsed separately from orders below, and nothing here links entries of one list to the
     * other.
     */
    @SerializedName("calendar_jobs")
    private ArrayList<CalendarJob> calendarJobs; //Calendar jobs

    /**
     * Null when the key is absent, so check it before iterating.
     */
    @SerializedName("orders")
    private ArrayList<Order> orders; //Orders

    public ArrayList<CalendarJob> getCalendarJobs() {
        return calendarJobs;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Order> getOrders() {
        return orders;
    }
}
