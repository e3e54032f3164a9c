/*
 * Holds one pre-booking record as Gson reads it from JSON, each field bound to the snake_case key
 * named in its @SerializedName. Fields are filled by deserialization rather than by a constructor,
 * and every field is exposed read-only through a getter except isInterested, which setIsInterested
 * can change. Nested values such as the district, place size, user place and booking distance
 * arrive as their own model objects. Plain ids such as placeSizeId and userPlaceId arrive as
 * separate fields, and this class does not check that they match the nested objects.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PreBooking {
    @SerializedName("address")
    private String address;
    @SerializedName("admin_id")
    private int adminId;
    @SerializedName("booking_distance")
    private BookingDistance bookingDistance;
    @SerializedName("cleaning_date")
    private String cleaningDate;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("description")
    private String description;
    @SerializedName("district")
    private District district;
    @SerializedName("email")
    private String email;
    @SerializedName("extra")
    private Extra extra;
    @SerializedName("from_system")
    private int fromSystem;
    /**
     * Boxed Integer, so a missing or null has_pet value stays null rather than 0; callers must
     * null-check before unboxing or comparing with an int.
     */
    @SerializedName("has_pet")
    private Integer hasPet;
    @SerializedName("id")
    private int id;
    /**
     * Also boxed and nullable, and the one field in this class that a setter can change after
     * deserialization.
     */
    @SerializedName("is_interested")
    private Integer isInterested;
    @SerializedName("name")
    private String name;
    @SerializedName("note")
    private String note;
    /**
     * Null when the JSON carries no order_id, which keeps "no order" distinct from an order with
     * id 0.
     */
    @SerializedName("order_id")
    private Integer orderId;
    /**
     * Left null, not empty, when the key is absent, so callers must check for null before
     * iterating.
     */
    @SerializedName("order_service_items")
    private ArrayList<OrderServiceItem> orderServiceItems;
    @SerializedName("pet_remark")
    private String petRemark;
    @SerializedName("pet_types")
    private ArrayList<PetType> petTypes;
    @SerializedName("place_size")
    private PlaceSize placeSize;
    /**
     * Primitive, so an absent key leaves 0 and cannot be told apart from a real 0; compare the
     * nullable userPlaceId two fields below.
     */
    @SerializedName("place_size_id")
    private int placeSizeId;
    /**
     * Nullable Double; unboxing it in arithmetic throws NullPointerException when the key was
     * missing.
     */
    @SerializedName("professional_income")
    private Double professionalIncome;
    @SerializedName("province_id")
    private int provinceId;
    @SerializedName("remark")
    private String remark;
    @SerializedName("remind_date")
    private String remindDate;
    @SerializedName("service_id")
    private int serviceId;
    @SerializedName("status")
    private int status;
    @SerializedName("tel")
    private String tel;
    @SerializedName("title")
    private String title;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("user_place")
    private UserPlace userPlace;
    @SerializedName("user_place_id")
    private Integer userPlaceId;
    /**
     * Nullable like professionalIncome; a caller multiplying hours by a rate must check for null
     * first.
     */
    @SerializedName("work_hour")
    private Double workHour;

    public String getAddress() {
        return address;
    }

    public int getAdminId() {
        return adminId;
    }

    public BookingDistance getBookingDistance() {
        return bookingDistance;
    }

    public String getCleaningDate() {
        return cleaningDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public District getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public Extra getExtra() {
        return extra;
    }

    public int getFromSystem() {
        return fromSystem;
    }

    public Integer getHasPet() {
        return hasPet;
    }

    public int getId() {
        return id;
    }

    public Integer getIsInterested() {
        return isInterested;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public Integer getOrderId() {
        return orderId;
    }

    /**
     * Returns the list object itself, so items a caller adds or removes change this booking's own
     * list.
     */
    public ArrayList<OrderServiceItem> getOrderServiceItems() {
        return orderServiceItems;
    }

    public String getPetRemark() {
        return petRemark;
    }

    public ArrayList<PetType> getPetTypes() {
        return petTypes;
    }

    public PlaceSize getPlaceSize() {
        return placeSize;
    }

    public int getPlaceSizeId() {
        return placeSizeId;
    }

    public Double getProfessionalIncome() {
        return professionalIncome;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserId() {
        return userId;
    }

    public UserPlace getUserPlace() {
        return userPlace;
    }

    public Integer getUserPlaceId() {
        return userPlaceId;
    }

    public Double getWorkHour() {
        return workHour;
    }

    /**
     * Changes only this object's Integer flag; the boolean flag held by PreBookingDataSet is a
     * separate field and is not updated by this call.
     */
    public void setIsInterested(Integer isInterested) {
        this.isInterested = isInterested;
    }
}
