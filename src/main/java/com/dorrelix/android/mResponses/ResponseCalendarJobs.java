package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.CalendarJob;
import com.dorrelix.android.mModels.Order;

import java.util.ArrayList;

import tl.c_2;

/**
 * Holds two independent lists, calendarJobs and orders. Either may be null on its own, so check
 * each before iterating. The getters return the stored lists.
 */
public class ResponseCalendarJobs {
    @c_2("error")
    private Boolean error; //Result of call api

    @c_2("message")
    private String message; //Result message

    @c_2("calendar_jobs")
    private ArrayList<CalendarJob> calendarJobs; //Calendar jobs

    @c_2("orders")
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
