/*
 * Holds one order as Gson reads it from JSON. Each annotated field takes the value under its key,
 * and nested objects such as ServiceRequest, Package, Partner and User are built from their own
 * annotated classes. Lists of OrderAdditionalHours, OrderPhoto, OrderServiceItem and PetType
 * arrive as ArrayLists, and user_places goes through UserPlaceConverter. Getters return the stored
 * values as they are, and setters let callers overwrite ids, pay, campaign data, dates and nested
 * objects after parsing. A missing key leaves a primitive field at 0 or false but a boxed or
 * object field at null, so the two kinds need different checks.
 */
package com.dorrelix.android.mModels;

import com.dorrelix.android.data.remote.dto.order.converters.UserPlaceConverter;

import java.util.ArrayList;
import java.util.List;

import app.dto.OrderDeepCleaningHistoryDto;
import app.dto.TravelMethodDto;
import app.dto.UserPlaceDto;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class Order {
    /**
     * A missing "id" leaves 0, which looks the same as a real id of 0; boxed ids further down,
     * such as serviceRequestId and packageId, stay null instead.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("order_code")
    private String orderCode;
    @SerializedName("paid_status")
    private int paidStatus;
    /**
     * Boolean rather than boolean, so it holds true, false or null; getFirstTimeBooking passes a
     * null through, and unboxing it in a condition throws NullPointerException. isCheckedOut
     * behaves the same way through isCheckedOut().
     */
    @SerializedName("is_first_time_booking")
    private Boolean isFirstTimeBooking;
    @SerializedName("is_checked_out")
    private Boolean isCheckedOut;

    /**
     * Returns null when package_id is absent or JSON null, so assigning the result straight to an
     * int throws NullPointerException; getSubscriptionId below works the same way.
     */
    public Integer getPackageId() {
        return packageId;
    }

    public Integer getSubscriptionId() {
        return subscriptionId;
    }



    /**
     * Boxed Double, so an absent professional_income reads as null; setProfessionalIncome can
     * replace it after parsing, and bonus below follows the same pattern with setBonus.
     */
    @SerializedName("professional_income")

    private Double professionalIncome;
    @SerializedName("bonus")

    private Double bonus;
    @SerializedName("status")

    private int status;
    @SerializedName("campaign_icon")
    private String campaignIcon;
    @SerializedName("campaign_icon_url")
    private String campaignIconUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("bonus_remark")
    private String bonusRemark;


    /**
     * professional_id and selected_professional_id are separate keys with separate setters;
     * setProfessionalId never touches selectedProfessionalId, nor the reverse, so changing one
     * leaves the other as parsed.
     */
    @SerializedName("professional_id")
    private int professionalId;

    @SerializedName("selected_professional_id")


    private int selectedProfessionalId;
    @SerializedName("is_called")
    private Boolean isCalled;

    @SerializedName("address")
    private String address;
    @SerializedName("start_traveling_date")

    private String startTravelingDate;


    /**
     * Stays null when service_request_id is missing, unlike the int ids above.
     */
    @SerializedName("service_request_id")
    private Integer serviceRequestId;
    @SerializedName("sender_type")

    private String senderType;

    @SerializedName("package_id")
    private Integer packageId;

    @SerializedName("subscription_id")
    private Integer subscriptionId;


    /**
     * user_places is handled by UserPlaceConverter instead of Gson's default list handling; the
     * singular user_place key maps to the separate userPlace field, which uses the plain UserPlace
     * class.
     */
    @JsonAdapter(UserPlaceConverter.class)
    @SerializedName("user_places")
    private List<UserPlaceDto> userPlaces;
    /**
     * Gson fills this with an ArrayList, or leaves it null when book_more_hours is absent, so
     * callers cannot count on an empty list; the getter hands out this same list, so changes made
     * through it show up in the Order.
     */
    @SerializedName("book_more_hours")
    private ArrayList<OrderAdditionalHours> bookMoreHours;

    @SerializedName("service_request")
    private ServiceRequest serviceRequest;
    @SerializedName("rating")
    private float rating;

    @SerializedName("professional_picture")
    private String professionalPicture;

    @SerializedName("service_id")
    private int serviceId;

    @SerializedName("start_cleaning_date")
    private String startCleaningDate;

    public void setCleaningDateTime(String cleaningDateTime) {
        this.cleaningDateTime = cleaningDateTime;
    }

    /**
     * cleaning_datetime and cleaning_date are kept in two unrelated fields, each with its own
     * setter, so updating one through setCleaningDateTime or setCleaningDate leaves the other
     * unchanged.
     */
    @SerializedName("cleaning_datetime")

    private String cleaningDateTime;

    public void setCleaningDate(String cleaningDate) {
        this.cleaningDate = cleaningDate;
    }

    @SerializedName("cleaning_date")

    private String cleaningDate;
    @SerializedName("start_time")

    private String startTime;

    public String getTimeRange() {
        return timeRange;
    }

    @SerializedName("time_range")

    private String timeRange;
    @SerializedName("tel")

    private String tel;

    @SerializedName("remark")
    private String remark;



    @SerializedName("user_place")
    private UserPlace userPlace;
    /**
     * Primitive boolean: an absent is_blocked reads as false, so missing data and an explicit
     * false look the same through isBlocked().
     */
    @SerializedName("is_blocked")
    private boolean isBlocked;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("customer_picture")

    private String customerPicture;
    @SerializedName("user")

    private User user;
    /**
     * Primitive int, so an absent cancel key reads as 0 through getCancel.
     */
    @SerializedName("cancel")


    private int cancel;


    @SerializedName("parent_service_id")
    private int parentServiceId;
    /**
     * Integer rather than Boolean: the JSON must give a number or null here, since Gson rejects
     * true or false for a numeric field; an absent key leaves null, and hasCovid below follows the
     * same rule.
     */
    @SerializedName("has_pet")
    private Integer hasPet;
    @SerializedName("pet_types")


    private ArrayList<PetType> petTypes;
    @SerializedName("partner")

    private Partner partner;
    @SerializedName("has_covid")
    private Integer hasCovid;
    /**
     * Primitive int that is 0 when sent_photo_status is absent; setSentPhotoStatus lets callers
     * change it after parsing.
     */
    @SerializedName("sent_photo_status")


    private int sentPhotoStatus;
    @SerializedName("order_photos")
    private ArrayList<OrderPhoto> orderPhotos;
    @SerializedName("has_pre_checkin_photos")

    private boolean hasPreCheckInPhotos;
    /**
     * The key package is a Java reserved word, so the field takes another name and the annotation
     * maps it; the nested Package can itself list Order objects, which Gson builds recursively.
     */
    @SerializedName("package")

    private Package packageData;

    /**
     * Read by both getIsReviewed and getReviewed, which return the same Boolean, null included.
     */
    @SerializedName("is_reviewed")
    private Boolean isReviewed;

    public ReviseDateTimeData getReviseDateTimeData() {
        return reviseDateTimeData;
    }

    public void setReviseDateTimeData(ReviseDateTimeData reviseDateTimeData) {
        this.reviseDateTimeData = reviseDateTimeData;
    }

    @SerializedName("revise_datetime_data")

    private ReviseDateTimeData reviseDateTimeData;
    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }

    /**
     * These two fields are not mapped to any key by annotation; in this class only
     * setSectionHeader and setSectionHeaderText assign them, so their values come from the caller.
     */
    private boolean isSectionHeader;
    private String sectionHeaderText;

    public String getSectionHeaderText() {
        return sectionHeaderText;
    }

    public void setSectionHeaderText(String sectionHeaderText) {
        this.sectionHeaderText = sectionHeaderText;
    }

    public BookingDistance getBookingDistance() {
        return bookingDistance;
    }

    @SerializedName("booking_distance")

    private BookingDistance bookingDistance;
    public DeclinedOrderData getDeclinedOrderData() {
        return declinedOrderData;
    }

    @SerializedName("declined_order_data")
    private DeclinedOrderData declinedOrderData;

    public void setDeclinedOrderData(DeclinedOrderData declinedOrderData) {
        this.declinedOrderData = declinedOrderData;
    }

    public OrderDeepCleaningHistoryDto getDeepCleaningHistory() {
        return deepCleaningHistory;
    }

    public void setDeepCleaningHistory(OrderDeepCleaningHistoryDto deepCleaningHistory) {
        this.deepCleaningHistory = deepCleaningHistory;
    }

    @SerializedName("order_deep_cleaning_history")
    private OrderDeepCleaningHistoryDto deepCleaningHistory;

    public Double getWorkHour() {
        return workHour;
    }

    @SerializedName("work_hour")
    private Double workHour;

    public String getAddress() {
        return address;
    }

    public Double getBonus() {
        return bonus;
    }

    public String getBonusRemark() {
        return bonusRemark;
    }

    public ArrayList<OrderAdditionalHours> getBookMoreHours() {
        return bookMoreHours;
    }

    public String getCampaignIcon() {
        return campaignIcon;
    }

    public String getCampaignIconUrl() {
        return campaignIconUrl;
    }

    public Boolean getCanChat() {
        return canChat;
    }

    /**
     * Boxed like the other flags: getCanChat returns null when can_chat is absent.
     */
    @SerializedName("can_chat")
    private Boolean canChat;
    public int getCancel() {
        return cancel;
    }

    public String getCleaningDate() {
        return cleaningDate;
    }

    public String getCleaningDateTime() {
        return cleaningDateTime;
    }

    public String getCompleteCleaningDate() {
        return completeCleaningDate;
    }

    @SerializedName("complete_cleaning_date")
    private String completeCleaningDate;

    public String getCovidRemark() {
        return covidRemark;
    }

    @SerializedName("covid_remark")
    private String covidRemark;

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPicture() {
        return customerPicture;
    }

    public Long getEndDuration() {
        return endDuration;
    }

    /**
     * A JSON number under end_duration is read as a long; a missing key gives null from
     * getEndDuration rather than 0.
     */
    @SerializedName("end_duration")
    private Long endDuration;


    public String getEndTime() {
        return endTime;
    }

    @SerializedName("end_time")
    private String endTime;
    @SerializedName("extra")
    private Extra extra;
    public Extra getExtra() {
        return extra;
    }
    public Boolean getFirstTimeBooking() {
        return isFirstTimeBooking;
    }
    public void setFirstTimeBooking(Boolean firstTimeBooking) {
        isFirstTimeBooking = firstTimeBooking;
    }
    public Boolean isCheckedOut() {
        return isCheckedOut;
    }


    public Integer getHasCovid() {
        return hasCovid;
    }

    public Integer getHasPet() {
        return hasPet;
    }
    public Integer getHostId() {
        return hostId;
    }

    @SerializedName("host_id")
    private Integer hostId;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }


    /**
     * Despite its name this is an int, filled from a JSON number; a missing key reads as 0.
     */
    public int getIsInstantBooking() {
        return isInstantBooking;
    }

    @SerializedName("is_instant_booking")
    private int isInstantBooking;

    public Boolean getIsReviewed() {
        return isReviewed;
    }

    public ProfessionalCallLog getLatestProfessionalCallLog() {
        return latestProfessionalCallLog;
    }

    public void setLatestProfessionalCallLog(ProfessionalCallLog latestProfessionalCallLog) {
        this.latestProfessionalCallLog = latestProfessionalCallLog;
    }

    @SerializedName("latest_professional_call_log")
    private ProfessionalCallLog latestProfessionalCallLog;
    /**
     * Both coordinates are boxed, so an absent latitude or longitude gives null and must be
     * checked before any arithmetic.
     */
    @SerializedName("latitude")
    private Double latitude;
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @SerializedName("longitude")
    private Double longitude;

    public String getName() {
        return name;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public ArrayList<OrderPhoto> getOrderPhotos() {
        return orderPhotos;
    }

    public ArrayList<OrderServiceItem> getOrderServiceItems() {
        return orderServiceItems;
    }

    /**
     * Like the other lists, null when order_service_items is absent; each element is built as an
     * OrderServiceItem, which nests a ServiceItem.
     */
    @SerializedName("order_service_items")
    private ArrayList<OrderServiceItem> orderServiceItems;


    public Package getPackageData() {
        return packageData;
    }

    public int getPaidStatus() {
        return paidStatus;
    }

    public int getParentServiceId() {
        return parentServiceId;
    }

    public Partner getPartner() {
        return partner;
    }

    public String getPetRemark() {
        return petRemark;
    }

    @SerializedName("pet_remark")
    private String petRemark;

    public ArrayList<PetType> getPetTypes() {
        return petTypes;
    }

    public int getProfessionalId() {
        return professionalId;
    }
    public Double getProfessionalIncome() {
        return professionalIncome;
    }

    public String getProfessionalPicture() {
        return professionalPicture;
    }

    public float getRating() {
        return rating;
    }

    public String getRemark() {
        return remark;
    }

    public int getRequireVaccinatedProfessional() {
        return requireVaccinatedProfessional;
    }

    @SerializedName("require_vaccinated_professional")
    private int requireVaccinatedProfessional;

    public int getRequireVacuum() {
        return requireVacuum;
    }

    @SerializedName("require_vacuum")
    private int requireVacuum;


    public Boolean getReviewed() {
        return isReviewed;
    }


    public int getSelectedProfessionalId() {
        return selectedProfessionalId;
    }

    public String getSelectedProfessionalPicture() {
        return selectedProfessionalPicture;
    }

    @SerializedName("selected_professional_picture")
    private String selectedProfessionalPicture;

    public String getSenderType() {
        return senderType;
    }

    public int getSentPhotoStatus() {
        return sentPhotoStatus;
    }

    public int getServiceId() {
        return serviceId;
    }

    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }


    public Integer getServiceRequestId() {
        return serviceRequestId;
    }

    public String getStartCleaningDate() {
        return startCleaningDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartTravelingDate() {
        return startTravelingDate;
    }


    public int getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    /**
     * The key travel_method maps to a field named travelMethodDto that is read through
     * getTravelMethod, so the field name and the getter name differ.
     */
    @SerializedName("travel_method")
    private TravelMethodDto travelMethodDto;

    public TravelMethodDto getTravelMethod() {
        return travelMethodDto;
    }

    public User getUser() {
        return user;
    }

    public UserPlace getUserPlace() {
        return userPlace;
    }

    public List<UserPlaceDto> getUserPlaces() {
        return userPlaces;
    }


    public boolean isBlocked() {
        return isBlocked;
    }

    public Boolean isCalled() {
        return isCalled;
    }


    public boolean isHasPreCheckInPhotos() {
        return hasPreCheckInPhotos;
    }

    public void setProfessionalId(int professionalId) {
        this.professionalId = professionalId;
    }

    public void setSelectedProfessionalId(int selectedProfessionalId) {
        this.selectedProfessionalId = selectedProfessionalId;
    }

    public void setCalled(Boolean called) {
        isCalled = called;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceRequest(ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public void setCampaignIcon(String campaignIcon) {
        this.campaignIcon = campaignIcon;
    }

    public void setCampaignIconUrl(String campaignIconUrl) {
        this.campaignIconUrl = campaignIconUrl;
    }

    public void setBonus(Double bonus) {
        this.bonus = bonus;
    }

    public void setBonusRemark(String bonusRemark) {
        this.bonusRemark = bonusRemark;
    }

    public void setProfessionalIncome(Double professionalIncome) {
        this.professionalIncome = professionalIncome;
    }

    /**
     * Autoboxes the int into the Integer field, so once this is called the id can no longer be
     * null.
     */
    public void setServiceRequestId(int serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    public void setSentPhotoStatus(int sentPhotoStatus) {
        this.sentPhotoStatus = sentPhotoStatus;
    }
}
