/*
 * Carries one experience record, plus the reply's message and error status, as Gson binds it from
 * the JSON keys named in each annotation. Unlike the read-only replies beside it, most fields also
 * have setters, so a caller can edit the object after parsing; a setter changes only this
 * in-memory copy. Primitive int fields read as 0 when their key is absent, while the Strings, the
 * Boolean and the photo list stay null.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.ExperiencePhoto;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseExperienceDetail {

    @SerializedName("modify_date")
    private String modifyDate;

    @SerializedName("description")
    private String description;

    @SerializedName("remark")
    private String remark;

    @SerializedName("province_id")
    private int provinceId;

    @SerializedName("professional_id")
    private int professionalId;

    @SerializedName("service_id")
    private int serviceId;

    @SerializedName("active")
    private int active;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private Boolean error;

    @SerializedName("status")
    private int status;

    @SerializedName("about")
    private String about;

    @SerializedName("title")
    private String title;

    @SerializedName("experience_photos")
    private ArrayList<ExperiencePhoto> experiencePhotos;

    @SerializedName("id")
    private int id;

    @SerializedName("create_date")
    private String createDate;

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getProfessionalId() {
        return professionalId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getActive() {
        return active;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }

    public String getAbout() {
        return about;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ExperiencePhoto> getExperiencePhotos() {
        return experiencePhotos;
    }

    public int getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProfessionalId(int professionalId) {
        this.professionalId = professionalId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Overwrites the parsed id; if this object is later serialized with Gson, the new value is
     * written under the id key.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
