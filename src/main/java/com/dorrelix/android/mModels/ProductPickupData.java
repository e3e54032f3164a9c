/*
 * Plain holder for pickup details (address, office hours and training-center name), filled through
 * its setters; it carries no @SerializedName keys. Each getter returns null until its matching
 * setter has been called.
 */
package com.dorrelix.android.mModels;

public class ProductPickupData {
    private String address;
    private String officeHours;
    private String trainingCenterName;

    public String getAddress() {
        return address;
    }

    public String getOfficeHours() {
        return officeHours;
    }

    public String getTrainingCenterName() {
        return trainingCenterName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOfficeHours(String officeHours) {
        this.officeHours = officeHours;
    }

    public void setTrainingCenterName(String trainingCenterName) {
        this.trainingCenterName = trainingCenterName;
    }
}
