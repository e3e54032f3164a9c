/*
 * Holds one vaccine record read from JSON by Gson, whose @SerializedName keys map the snake_case
 * keys onto these private fields. The getters only expose what was parsed, since there are no
 * setters. The nested photo list and Vaccine object are filled by the same parse, and the dates
 * stay as raw strings.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ProfessionalVaccine {
    @SerializedName("approved_at")
    private String approvedAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private int id;
    /**
     * Boxed, so an absent or null is_approved stays null, unlike the int fields, which read 0 when
     * their key is missing.
     */
    @SerializedName("is_approved")
    private Integer isApproved;
    @SerializedName("position")
    private int position;
    @SerializedName("professional_vaccine_photos")
    private ArrayList<ItemPhoto> professionalVaccinePhotos;
    @SerializedName("received_date")
    private String receivedDate;
    @SerializedName("remark")
    private String remark;
    @SerializedName("vaccine")
    private Vaccine vaccine;
    @SerializedName("vaccine_id")
    private int vaccineId;

    public String getApprovedAt() {
        return this.approvedAt;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public int getId() {
        return this.id;
    }

    public Integer getIsApproved() {
        return this.isApproved;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Returns the parsed list itself, not a copy, so a caller's edits change this record; it is
     * null if the key was absent.
     */
    public ArrayList<ItemPhoto> getProfessionalVaccinePhotos() {
        return this.professionalVaccinePhotos;
    }

    public String getReceivedDate() {
        return this.receivedDate;
    }

    public String getRemark() {
        return this.remark;
    }

    public Vaccine getVaccine() {
        return this.vaccine;
    }

    public int getVaccineId() {
        return this.vaccineId;
    }
}
