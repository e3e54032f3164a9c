/*
 * Models one service request parsed from JSON by Gson. It records where the job is, through the
 * province, district, sub-district and building fields, along with the service and purpose,
 * status, dates, cost, photos and a list of ProfessionalQuotation entries. It also nests a User
 * and an Order. Only the quotation list can be replaced after parsing, through
 * setProfessionalQuotations; every other value stays as parsed.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ServiceRequest {
    /**
     * actual_service_date and service_date are separate raw strings; no rule here ties one to the
     * other or parses either.
     */
    @SerializedName("actual_service_date")
    private String actualServiceDate;
    @SerializedName("address_province")
    private AddressProvince addressProvince;
    @SerializedName("building_address")
    private String buildingAddress;
    @SerializedName("building_size")
    private String buildingSize;
    @SerializedName("building_type")
    private BuildingType buildingType;
    @SerializedName("district")
    private District district;
    @SerializedName("duration_remark")
    private String durationRemark;
    @SerializedName("id")
    private int id;
    /**
     * is_confirmed and payment_status are int flags, so a missing key reads as 0, the same as a
     * sent 0.
     */
    @SerializedName("is_confirmed")
    private int isConfirmed;
    @SerializedName("order")
    private Order order;
    @SerializedName("payment_status")
    private int paymentStatus;
    @SerializedName("professional_quotations")
    private ArrayList<ProfessionalQuotation> professionalQuotations;
    @SerializedName("remark")
    private String remark;
    @SerializedName("service")
    private Service service;
    @SerializedName("service_cost")
    private Double serviceCost;
    @SerializedName("service_date")
    private String serviceDate;
    @SerializedName("service_id")
    private int serviceId;
    @SerializedName("service_request_photos")
    private ArrayList<ServiceRequestPhoto> serviceRequestPhotos;
    @SerializedName("service_request_purpose")
    private ServiceRequestPurpose serviceRequestPurpose;
    /**
     * The status is held twice, as a nested object and as service_request_status_id. The two come
     * from separate keys, and nothing here checks that they agree.
     */
    @SerializedName("service_request_status")
    private ServiceRequestStatus serviceRequestStatus;
    @SerializedName("service_request_status_id")
    private int serviceRequestStatusId;
    @SerializedName("sub_district")
    private SubDistrict subDistrict;
    /**
     * Boxed Integer, so unlike the int flags this one is null when the key is absent or null.
     */
    @SerializedName("unconfirmed_service_date_status")
    private Integer unconfirmedServiceDateStatus;
    @SerializedName("user")
    private User user;

    public String getActualServiceDate() {
        return this.actualServiceDate;
    }

    public AddressProvince getAddressProvince() {
        return this.addressProvince;
    }

    public String getBuildingAddress() {
        return this.buildingAddress;
    }

    public String getBuildingSize() {
        return this.buildingSize;
    }

    public BuildingType getBuildingType() {
        return this.buildingType;
    }

    public District getDistrict() {
        return this.district;
    }

    public String getDurationRemark() {
        return this.durationRemark;
    }

    public int getId() {
        return this.id;
    }

    public int getIsConfirmed() {
        return this.isConfirmed;
    }

    public Order getOrder() {
        return this.order;
    }

    public int getPaymentStatus() {
        return this.paymentStatus;
    }

    /**
     * Returns the held list, not a copy; null when the key was absent.
     */
    public ArrayList<ProfessionalQuotation> getProfessionalQuotations() {
        return this.professionalQuotations;
    }

    public String getRemark() {
        return this.remark;
    }

    public Service getService() {
        return this.service;
    }

    public Double getServiceCost() {
        return this.serviceCost;
    }

    public String getServiceDate() {
        return this.serviceDate;
    }

    public int getServiceId() {
        return this.serviceId;
    }

    public ArrayList<ServiceRequestPhoto> getServiceRequestPhotos() {
        return this.serviceRequestPhotos;
    }

    public ServiceRequestPurpose getServiceRequestPurpose() {
        return this.serviceRequestPurpose;
    }

    public ServiceRequestStatus getServiceRequestStatus() {
        return this.serviceRequestStatus;
    }

    public int getServiceRequestStatusId() {
        return this.serviceRequestStatusId;
    }

    public SubDistrict getSubDistrict() {
        return this.subDistrict;
    }

    public Integer getUnconfirmedServiceDateStatus() {
        return this.unconfirmedServiceDateStatus;
    }

    public User getUser() {
        return this.user;
    }

    /**
     * Replaces the list reference outright without copying, so the caller's list and this object
     * share it afterwards; passing null clears it.
     */
    public void setProfessionalQuotations(ArrayList<ProfessionalQuotation> professionalQuotations) {
        this.professionalQuotations = professionalQuotations;
    }
}
