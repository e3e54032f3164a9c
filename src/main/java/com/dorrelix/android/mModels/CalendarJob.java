/*
 * Gson model of one scheduled job on a calendar. It holds the job's date and times, work hours,
 * place, customer, order code and any additional-hours data, and all fields are read-only after
 * parsing.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class CalendarJob {
    @SerializedName("id")
    private int id;
    @SerializedName("cleaning_date")
    private String cleaningDate;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * A nullable Double. The date and times above are raw strings in whatever format the JSON
     * carries.
     */
    @SerializedName("work_hour")
    private Double workHour;
    @SerializedName("place_size")
    private String placeSize;
    @SerializedName("address")
    private String address;
    @SerializedName("service_id")
    private int serviceId;
    /**
     * A boxed Integer, so it is null when the JSON omits it or sends null, unlike serviceId, which
     * then reads 0.
     */
    @SerializedName("service_request_id")
    private Integer serviceRequestId;
    @SerializedName("order_code")
    private String orderCode;
    /**
     * The additional hours arrive as a string, their status as a nullable Integer and their income
     * as a nullable Double, so callers must handle null for each of them.
     */
    @SerializedName("order_additional_hours")
    private String orderAdditionalHours;
    @SerializedName("order_additional_hours_status")
    private Integer orderAdditionalHoursStatus;
    @SerializedName("order_additional_hours_income")
    private Double orderAdditionalHoursIncome;
    /**
     * getHasAdditionalHours returns a Boolean that may be null, so using it directly in a
     * condition throws a NullPointerException on unboxing.
     */
    @SerializedName("has_additional_hours")
    private Boolean hasAdditionalHours;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("customer_picture")
    private String customerPicture;

    @SerializedName("extra")
    private Extra extra;


    public String getAddress() {
        return address;
    }

    public String getCleaningDate() {
        return cleaningDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPicture() {
        return customerPicture;
    }

    public String getEndTime() {
        return endTime;
    }

    public Extra getExtra() {
        return extra;
    }

    public Boolean getHasAdditionalHours() {
        return hasAdditionalHours;
    }

    public int getId() {
        return id;
    }

    public String getOrderAdditionalHours() {
        return orderAdditionalHours;
    }

    public Double getOrderAdditionalHoursIncome() {
        return orderAdditionalHoursIncome;
    }

    public Integer getOrderAdditionalHoursStatus() {
        return orderAdditionalHoursStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPlaceSize() {
        return placeSize;
    }

    public int getServiceId() {
        return serviceId;
    }

    public Integer getServiceRequestId() {
        return serviceRequestId;
    }

    public String getStartTime() {
        return startTime;
    }

    public Double getWorkHour() {
        return workHour;
    }


}
