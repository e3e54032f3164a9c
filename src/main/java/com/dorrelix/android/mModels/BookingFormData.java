/*
 * Plain mutable holder for the values picked while filling in a booking form, written through
 * setters and read back through getters. It has no Gson annotations, and nothing here checks or
 * converts any value.
 */
package com.dorrelix.android.mModels;

public class BookingFormData {
    /**
     * The two ids are ints that read 0 until set. The names, date, time and duration are strings
     * that read null until set.
     */
    private int serviceId;

    private int parentServiceId;

    private String childServiceName;

    private String placeSizeName;

    private String userPlaceName;

    private String bookingDate;

    private String bookingTime;

    /**
     * Duration is stored as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String duration;

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getChildServiceName() {
        return childServiceName;
    }

    public String getDuration() {
        return duration;
    }

    public int getParentServiceId() {
        return parentServiceId;
    }

    public String getPlaceSizeName() {
        return placeSizeName;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUserPlaceName() {
        return userPlaceName;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setChildServiceName(String childServiceName) {
        this.childServiceName = childServiceName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setParentServiceId(int parentServiceId) {
        this.parentServiceId = parentServiceId;
    }

    public void setPlaceSizeName(String placeSizeName) {
        this.placeSizeName = placeSizeName;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserPlaceName(String userPlaceName) {
        this.userPlaceName = userPlaceName;
    }
}
