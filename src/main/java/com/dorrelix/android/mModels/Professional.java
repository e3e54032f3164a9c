/*
 * Models a professional's full profile as Gson reads it from JSON. The profile covers identity and
 * Thai-language name and address fields, bank and payment details, location, rating counters,
 * status flags, and nested lists of equipment, languages, services, districts, pet types,
 * vaccines, experiences and description logs. Several relations arrive twice, as an id list and as
 * a list of objects, and this class does not keep the two in step. Most fields are read-only after
 * deserialization; setters exist only for hasInstantBooking, latitude, longitude, provinceId and
 * serviceDistance, so those can be overwritten locally.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Professional {
    /**
     * Flags such as active are plain ints, so an absent key reads as 0, the same as an explicit 0.
     */
    @SerializedName("active")
    private int active;
    @SerializedName("address_th")
    private String addressTh;
    @SerializedName("bank_account")
    private String bankAccount;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("can_use_income_payment")
    private int canUseIncomePayment;
    @SerializedName("cover_photo")
    private String coverPhoto;
    @SerializedName("description")
    private String description;
    @SerializedName("description_en")
    private String descriptionEn;
    /**
     * Parallel to equipments below; adding to one list does not change the other.
     */
    @SerializedName("equipment_ids")
    private ArrayList<Integer> equipmentIds;
    @SerializedName("equipments")
    private ArrayList<Equipment> equipments;
    @SerializedName("excellent_date")
    private String excellentDate;
    @SerializedName("experiences")
    private ArrayList<Experience> experiences;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("firstname_th")
    private String firstnameTh;
    /**
     * Counters and ratings such as fiveStarsQty, jobQty, rating and ratingQty are Strings, so
     * callers must parse them before doing arithmetic, and parsing fails on null or non-numeric
     * text.
     */
    @SerializedName("five_stars_qty")
    private String fiveStarsQty;
    @SerializedName("has_instant_booking")
    private int hasInstantBooking;
    /**
     * The only Boolean field; it is null when the key is missing, so it cannot be used directly in
     * an if condition without a null check.
     */
    @SerializedName("has_vacuum_cleaner")
    private Boolean hasVacuumCleaner;
    @SerializedName("id")
    private int id;
    @SerializedName("id_card_number")
    private String idCardNumber;
    @SerializedName("is_contract_accepted")
    private int isContractAccepted;
    /**
     * Boxed so that a missing value stays null, separate from 0; isHiddenIncome and
     * transportationTypeId follow the same pattern.
     */
    @SerializedName("is_criminal_record_check_consent_accepted")
    private Integer isCriminalRecordCheckConsentAccepted;
    @SerializedName("is_excellent")
    private int isExcellent;
    @SerializedName("is_hidden_income")
    private Integer isHiddenIncome;
    @SerializedName("is_specialist")
    private int isSpecialist;
    @SerializedName("is_terminated")
    private int isTerminated;
    @SerializedName("is_test_user")
    private int isTestUser;
    @SerializedName("job_qty")
    private String jobQty;
    @SerializedName("language_ids")
    private ArrayList<Integer> languageIds;
    @SerializedName("languages")
    private ArrayList<Language> languages;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("lastname_th")
    private String lastnameTh;
    /**
     * Coordinates are nullable Doubles and can be replaced through setLatitude and setLongitude.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("line_user_id")
    private String lineUserId;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("name")
    private String name;
    @SerializedName("payment_info")
    private String paymentInfo;
    @SerializedName("phone")
    private String phone;
    @SerializedName("photo_qty")
    private int photoQty;
    @SerializedName("picture")
    private String picture;
    @SerializedName("post_address")
    private String postAddress;
    /**
     * Nested object, null when professional_covid_test is absent.
     */
    @SerializedName("professional_covid_test")
    private ProfessionalCovidTest professionalCovidTest;
    /**
     * Nested lists such as this one are null, not empty, when their key is missing.
     */
    @SerializedName("professional_description_logs")
    private ArrayList<ProfessionalDescriptionLog> professionalDescriptionLogs;
    @SerializedName("professional_districts")
    private ArrayList<ProfessionalDistrict> professionalDistricts;
    @SerializedName("professional_group_id")
    private int professionalGroupId;
    @SerializedName("professional_pet_types")
    private ArrayList<ProfessionalPetType> professionalPetTypes;
    @SerializedName("professional_vaccines")
    private ArrayList<ProfessionalVaccine> professionalVaccines;
    @SerializedName("province_id")
    private int provinceId;
    @SerializedName("rating")
    private String rating;
    @SerializedName("rating_qty")
    private String ratingQty;
    /**
     * Nullable; setServiceDistance can overwrite it, including with null.
     */
    @SerializedName("service_distance")
    private Double serviceDistance;
    @SerializedName("service_ids")
    private ArrayList<Integer> serviceIds;
    @SerializedName("services")
    private ArrayList<Service> services;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("status")
    private int status;
    @SerializedName("transportation_type_id")
    private Integer transportationTypeId;

    public int getActive() {
        return active;
    }

    public String getAddressTh() {
        return addressTh;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public int getCanUseIncomePayment() {
        return canUseIncomePayment;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    /**
     * Returns the stored list itself; a caller's changes to it show up in this object, and the
     * same holds for the other list getters.
     */
    public ArrayList<Integer> getEquipmentIds() {
        return equipmentIds;
    }

    public ArrayList<Equipment> getEquipments() {
        return equipments;
    }

    public String getExcellentDate() {
        return excellentDate;
    }

    public ArrayList<Experience> getExperiences() {
        return experiences;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getFirstnameTh() {
        return firstnameTh;
    }

    public String getFiveStarsQty() {
        return fiveStarsQty;
    }

    public int getHasInstantBooking() {
        return hasInstantBooking;
    }

    /**
     * May return null; writing if (p.getHasVacuumCleaner()) throws NullPointerException in that
     * case.
     */
    public Boolean getHasVacuumCleaner() {
        return hasVacuumCleaner;
    }

    public int getId() {
        return id;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public int getIsContractAccepted() {
        return isContractAccepted;
    }

    public Integer getIsCriminalRecordCheckConsentAccepted() {
        return isCriminalRecordCheckConsentAccepted;
    }

    public int getIsExcellent() {
        return isExcellent;
    }

    public Integer getIsHiddenIncome() {
        return isHiddenIncome;
    }

    public int getIsSpecialist() {
        return isSpecialist;
    }

    public int getIsTerminated() {
        return isTerminated;
    }

    public int getIsTestUser() {
        return isTestUser;
    }

    public String getJobQty() {
        return jobQty;
    }

    public ArrayList<Integer> getLanguageIds() {
        return languageIds;
    }

    public ArrayList<Language> getLanguages() {
        return languages;
    }

    public String getLastname() {
        return lastname;
    }

    public String getLastnameTh() {
        return lastnameTh;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLineUserId() {
        return lineUserId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhotoQty() {
        return photoQty;
    }

    public String getPicture() {
        return picture;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public ProfessionalCovidTest getProfessionalCovidTest() {
        return professionalCovidTest;
    }

    public ArrayList<ProfessionalDescriptionLog> getProfessionalDescriptionLogs() {
        return professionalDescriptionLogs;
    }

    public ArrayList<ProfessionalDistrict> getProfessionalDistricts() {
        return professionalDistricts;
    }

    public int getProfessionalGroupId() {
        return professionalGroupId;
    }

    public ArrayList<ProfessionalPetType> getProfessionalPetTypes() {
        return professionalPetTypes;
    }

    public ArrayList<ProfessionalVaccine> getProfessionalVaccines() {
        return professionalVaccines;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingQty() {
        return ratingQty;
    }

    public Double getServiceDistance() {
        return serviceDistance;
    }

    public ArrayList<Integer> getServiceIds() {
        return serviceIds;
    }

    public ArrayList<Service> getServices() {
        return services;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public int getStatus() {
        return status;
    }

    public Integer getTransportationTypeId() {
        return transportationTypeId;
    }

    /**
     * Stores any int with no range check.
     */
    public void setHasInstantBooking(int hasInstantBooking) {
        this.hasInstantBooking = hasInstantBooking;
    }

    /**
     * Independent of setLongitude, so a caller moving the location must call both, or the pair
     * will point at a mixed position.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Overwrites the deserialized province id; nothing else in the object, such as
     * professionalDistricts, is adjusted with it.
     */
    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Accepts null, which makes getServiceDistance return null afterwards.
     */
    public void setServiceDistance(Double serviceDistance) {
        this.serviceDistance = serviceDistance;
    }
}
