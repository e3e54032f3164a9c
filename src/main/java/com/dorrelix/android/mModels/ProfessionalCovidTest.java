/*
 * Carries one professional_covid_test object from JSON: brand, test method, received and approval
 * dates, an approval flag, status, a remark and a list of ItemPhoto entries. All fields are
 * read-only after Gson fills them, and the class is nested inside Professional.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ProfessionalCovidTest {
    /**
     * Dates here and in createdAt and receivedDate are unparsed strings, null when absent.
     */
    @SerializedName("approved_at")
    private String approvedAt;
    @SerializedName("covid_test_brand")
    private String covidTestBrand;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private int id;
    /**
     * Boxed, as is status, so "not supplied" reads as null, whereas the primitive id reads as 0
     * when missing.
     */
    @SerializedName("is_approved")
    private Integer isApproved;
    /**
     * Null rather than empty when the key is absent, so check before iterating.
     */
    @SerializedName("professional_covid_test_photos")
    private ArrayList<ItemPhoto> professionalCovidTestPhotos;
    @SerializedName("received_date")
    private String receivedDate;
    @SerializedName("remark")
    private String remark;
    @SerializedName("status")
    private Integer status;
    @SerializedName("test_method")
    private String testMethod;

    public String getApprovedAt() {
        return approvedAt;
    }

    public String getCovidTestBrand() {
        return covidTestBrand;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public Integer getIsApproved() {
        return isApproved;
    }

    public ArrayList<ItemPhoto> getProfessionalCovidTestPhotos() {
        return professionalCovidTestPhotos;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTestMethod() {
        return testMethod;
    }
}
