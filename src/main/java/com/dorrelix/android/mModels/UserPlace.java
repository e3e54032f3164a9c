/*
 * Describes a user's place, such as an address with coordinates, size, pet details, checklist,
 * work hours and nested district and province objects, parsed by Gson. Setters cover the scalar
 * fields so a caller can edit a place in memory. hasPet, checklist, district and addressProvince
 * have no setters and keep what Gson read.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class UserPlace {
    @SerializedName("id")
    private int id; //Place id

    @SerializedName("name")
    private String name; //Place name

    @SerializedName("address")
    private String address; //Address

    /**
     * Latitude and longitude are Double wrappers, so a missing key gives null rather than 0, and
     * unboxing them without a check throws.
     */
    @SerializedName("latitude")
    private Double latitude; //Latitude

    @SerializedName("longitude")
    private Double longitude; //Longitude

    /**
     * Set independently of addressProvince, so setProvinceId does not change the nested object and
     * the two can disagree after an edit.
     */
    @SerializedName("province_id")
    private int provinceId; //Address province id

    @SerializedName("place_size_id")
    private int placeSizeId; //Place size id

    /**
     * Read from a different key than name above, so the two are separate values even though both
     * carry a place name.
     */
    @SerializedName("place_name")
    private String placeName; //Place name

    /**
     * Integer rather than int, so null (key absent) can be told apart from an explicit 0.
     */
    @SerializedName("has_pet")
    private Integer hasPet; //With pet?

    @SerializedName("pet_remark")
    private String petRemark; //Pet remark

    @SerializedName("remark")
    private String remark; //Remark

    @SerializedName("checklist")
    private ArrayList<String> checklist; //Checklist

    /**
     * Null when absent, like the other Double fields.
     */
    @SerializedName("work_hour")
    private Double workHour; //Work hour

    @SerializedName("district")
    private District district; //District

    @SerializedName("address_province")
    private AddressProvince addressProvince; //Address province

    public String getAddress() {
        return address;
    }

    public AddressProvince getAddressProvince() {
        return addressProvince;
    }

    /**
     * Returns the list itself, so adding to or removing from the result changes this place's
     * checklist.
     */
    public ArrayList<String> getChecklist() {
        return checklist;
    }

    public District getDistrict() {
        return district;
    }

    public Integer getHasPet() {
        return hasPet;
    }

    public int getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPetRemark() {
        return petRemark;
    }

    public String getPlaceName() {
        return placeName;
    }

    public int getPlaceSizeId() {
        return placeSizeId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getRemark() {
        return remark;
    }

    public Double getWorkHour() {
        return workHour;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPetRemark(String petRemark) {
        this.petRemark = petRemark;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceSizeId(int placeSizeId) {
        this.placeSizeId = placeSizeId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWorkHour(Double workHour) {
        this.workHour = workHour;
    }
}
