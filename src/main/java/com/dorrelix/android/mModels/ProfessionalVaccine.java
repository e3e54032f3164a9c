package com.dorrelix.android.mModels;

import java.util.ArrayList;

import tl.c_2;

/**
 * Holds a vaccine record with getters only, so nothing in this class changes a field after the
 * object is created.
 */
public class ProfessionalVaccine {
    @c_2("approved_at")
    private String approvedAt;
    @c_2("created_at")
    private String createdAt;
    @c_2("id")
    private int id;
    @c_2("is_approved")
    private Integer isApproved;
    @c_2("position")
    private int position;
    @c_2("professional_vaccine_photos")
    private ArrayList<ItemPhoto> professionalVaccinePhotos;
    @c_2("received_date")
    private String receivedDate;
    @c_2("remark")
    private String remark;
    @c_2("vaccine")
    private Vaccine vaccine;
    @c_2("vaccine_id")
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

    /**
     * isApproved is boxed, so it can be null as well as a number; unboxing a null into an int
     * throws NullPointerException.
     */
    public Integer getIsApproved() {
        return this.isApproved;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this record; null
     * when absent.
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
