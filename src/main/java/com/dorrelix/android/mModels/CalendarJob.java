package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Boxed fields such as serviceRequestId, the additional-hours status and income, and
 * hasAdditionalHours may be null. Check them before unboxing. id and serviceId default to 0.
 */
public class CalendarJob {
    @c_2("id")
    private int id;
    @c_2("cleaning_date")
    private String cleaningDate;
    @c_2("start_time")
    private String startTime;
    @c_2("end_time")
    private String endTime;
    @c_2("work_hour")
    private Double workHour;
    @c_2("place_size")
    private String placeSize;
    @c_2("address")
    private String address;
    @c_2("service_id")
    private int serviceId;
    @c_2("service_request_id")
    private Integer serviceRequestId;
    @c_2("order_code")
    private String orderCode;
    /**
     * The additional hours come as a string, while their status and income are numeric.
     */
    @c_2("order_additional_hours")
    private String orderAdditionalHours;
    @c_2("order_additional_hours_status")
    private Integer orderAdditionalHoursStatus;
    @c_2("order_additional_hours_income")
    private Double orderAdditionalHoursIncome;
    @c_2("has_additional_hours")
    private Boolean hasAdditionalHours;
    @c_2("customer_name")
    private String customerName;
    @c_2("customer_picture")
    private String customerPicture;

    /**
     * extra may be null when the key is missing.
     */
    @c_2("extra")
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
