package com.dorrelix.android.mModels;

import com.dorrelix.android.data.remote.dto.order.converters.UserPlaceConverter;

import java.util.ArrayList;
import java.util.List;

import app.dto.OrderDeepCleaningHistoryDto;
import app.dto.TravelMethodDto;
import app.dto.UserPlaceDto;

import tl.b_2;
import tl.c_2;

/**
 * Data for one order, plus isSectionHeader and sectionHeaderText, which carry no key annotation
 * and are written only by their setters. Primitive fields read 0 or false until something sets
 * them, so an unset value looks the same as a real zero. Boxed fields (Boolean, Integer, Double,
 * Long) stay null instead and throw NullPointerException if unboxed without a check.
 */
public class Order {
    @c_2("id")
    private int id;
    @c_2("order_code")
    private String orderCode;
    @c_2("paid_status")
    private int paidStatus;
    @c_2("is_first_time_booking")
    private Boolean isFirstTimeBooking;
    @c_2("is_checked_out")
    private Boolean isCheckedOut;

    /**
     * Returns an Integer that may be null; check it before unboxing to int.
     */
    public Integer getPackageId() {
        return packageId;
    }

    public Integer getSubscriptionId() {
        return subscriptionId;
    }



    @c_2("professional_income")

    private Double professionalIncome;
    @c_2("bonus")

    private Double bonus;
    @c_2("status")

    private int status;
    @c_2("campaign_icon")
    private String campaignIcon;
    @c_2("campaign_icon_url")
    private String campaignIconUrl;
    @c_2("name")
    private String name;
    @c_2("bonus_remark")
    private String bonusRemark;


    @c_2("professional_id")
    private int professionalId;

    @c_2("selected_professional_id")


    private int selectedProfessionalId;
    @c_2("is_called")
    private Boolean isCalled;

    @c_2("address")
    private String address;
    @c_2("start_traveling_date")

    private String startTravelingDate;


    @c_2("service_request_id")
    private Integer serviceRequestId;
    @c_2("sender_type")

    private String senderType;

    @c_2("package_id")
    private Integer packageId;

    @c_2("subscription_id")
    private Integer subscriptionId;


    /**
     * Unlike the other lists, this one is declared as List and also carries UserPlaceConverter
     * next to its key.
     */
    @b_2(UserPlaceConverter.class)
    @c_2("user_places")
    private List<UserPlaceDto> userPlaces;
    @c_2("book_more_hours")
    private ArrayList<OrderAdditionalHours> bookMoreHours;

    @c_2("service_request")
    private ServiceRequest serviceRequest;
    /**
     * Primitive float, so an unset rating reads 0.0, the same as a real zero rating.
     */
    @c_2("rating")
    private float rating;

    @c_2("professional_picture")
    private String professionalPicture;

    @c_2("service_id")
    private int serviceId;

    @c_2("start_cleaning_date")
    private String startCleaningDate;

    public void setCleaningDateTime(String cleaningDateTime) {
        this.cleaningDateTime = cleaningDateTime;
    }

    @c_2("cleaning_datetime")

    private String cleaningDateTime;

    public void setCleaningDate(String cleaningDate) {
        this.cleaningDate = cleaningDate;
    }

    @c_2("cleaning_date")

    private String cleaningDate;
    @c_2("start_time")

    private String startTime;

    public String getTimeRange() {
        return timeRange;
    }

    @c_2("time_range")

    private String timeRange;
    @c_2("tel")

    private String tel;

    @c_2("remark")
    private String remark;



    @c_2("user_place")
    private UserPlace userPlace;
    @c_2("is_blocked")
    private boolean isBlocked;
    @c_2("customer_name")
    private String customerName;
    @c_2("customer_picture")

    private String customerPicture;
    @c_2("user")

    private User user;
    /**
     * Plain int rather than boolean; it reads 0 until something sets it.
     */
    @c_2("cancel")


    private int cancel;


    @c_2("parent_service_id")
    private int parentServiceId;
    @c_2("has_pet")
    private Integer hasPet;
    @c_2("pet_types")


    private ArrayList<PetType> petTypes;
    @c_2("partner")

    private Partner partner;
    @c_2("has_covid")
    private Integer hasCovid;
    @c_2("sent_photo_status")


    private int sentPhotoStatus;
    @c_2("order_photos")
    private ArrayList<OrderPhoto> orderPhotos;
    @c_2("has_pre_checkin_photos")

    private boolean hasPreCheckInPhotos;
    /**
     * Package holds its own list of Order objects, so data can nest as Order, Package, Order. Any
     * walk over both links needs its own stop condition, because nothing here ends the nesting.
     */
    @c_2("package")

    private Package packageData;

    @c_2("is_reviewed")
    private Boolean isReviewed;

    public ReviseDateTimeData getReviseDateTimeData() {
        return reviseDateTimeData;
    }

    public void setReviseDateTimeData(ReviseDateTimeData reviseDateTimeData) {
        this.reviseDateTimeData = reviseDateTimeData;
    }

    @c_2("revise_datetime_data")

    private ReviseDateTimeData reviseDateTimeData;
    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }

    /**
     * The key-annotated fields never touch this pair, so an Order used as a header still has every
     * other field at its default.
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

    @c_2("booking_distance")

    private BookingDistance bookingDistance;
    public DeclinedOrderData getDeclinedOrderData() {
        return declinedOrderData;
    }

    @c_2("declined_order_data")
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

    @c_2("order_deep_cleaning_history")
    private OrderDeepCleaningHistoryDto deepCleaningHistory;

    public Double getWorkHour() {
        return workHour;
    }

    @c_2("work_hour")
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

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this order. The
     * result may be null.
     */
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

    @c_2("can_chat")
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

    @c_2("complete_cleaning_date")
    private String completeCleaningDate;

    public String getCovidRemark() {
        return covidRemark;
    }

    @c_2("covid_remark")
    private String covidRemark;

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPicture() {
        return customerPicture;
    }

    /**
     * Long that may be null; unboxing it unchecked throws.
     */
    public Long getEndDuration() {
        return endDuration;
    }

    @c_2("end_duration")
    private Long endDuration;


    public String getEndTime() {
        return endTime;
    }

    @c_2("end_time")
    private String endTime;
    @c_2("extra")
    private Extra extra;
    public Extra getExtra() {
        return extra;
    }
    /**
     * May return null. Boolean.TRUE.equals(...) tests it without unboxing.
     */
    public Boolean getFirstTimeBooking() {
        return isFirstTimeBooking;
    }
    public void setFirstTimeBooking(Boolean firstTimeBooking) {
        isFirstTimeBooking = firstTimeBooking;
    }
    /**
     * Returns a Boolean despite the is- prefix, so it may be null. An unchecked if
     * (isCheckedOut()) throws on null.
     */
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

    @c_2("host_id")
    private Integer hostId;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }


    /**
     * An int, not a boolean; the getter name does not make it a two-state flag.
     */
    public int getIsInstantBooking() {
        return isInstantBooking;
    }

    @c_2("is_instant_booking")
    private int isInstantBooking;

    /**
     * Reads the same field as getReviewed; both may return null.
     */
    public Boolean getIsReviewed() {
        return isReviewed;
    }

    public ProfessionalCallLog getLatestProfessionalCallLog() {
        return latestProfessionalCallLog;
    }

    public void setLatestProfessionalCallLog(ProfessionalCallLog latestProfessionalCallLog) {
        this.latestProfessionalCallLog = latestProfessionalCallLog;
    }

    @c_2("latest_professional_call_log")
    private ProfessionalCallLog latestProfessionalCallLog;
    @c_2("latitude")
    private Double latitude;
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @c_2("longitude")
    private Double longitude;

    public String getName() {
        return name;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * This is the live list, not a copy, and it may be null.
     */
    public ArrayList<OrderPhoto> getOrderPhotos() {
        return orderPhotos;
    }

    public ArrayList<OrderServiceItem> getOrderServiceItems() {
        return orderServiceItems;
    }

    @c_2("order_service_items")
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

    @c_2("pet_remark")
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

    @c_2("require_vaccinated_professional")
    private int requireVaccinatedProfessional;

    public int getRequireVacuum() {
        return requireVacuum;
    }

    @c_2("require_vacuum")
    private int requireVacuum;


    /**
     * Duplicate accessor for isReviewed, kept next to getIsReviewed.
     */
    public Boolean getReviewed() {
        return isReviewed;
    }


    public int getSelectedProfessionalId() {
        return selectedProfessionalId;
    }

    public String getSelectedProfessionalPicture() {
        return selectedProfessionalPicture;
    }

    @c_2("selected_professional_picture")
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

    @c_2("travel_method")
    private TravelMethodDto travelMethodDto;

    /**
     * The field is named travelMethodDto and the key is "travel_method"; only this getter exposes
     * it.
     */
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

    /**
     * Boolean, so it may be null; setCalled accepts null too.
     */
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
     * Takes an int, so this setter can never put back the null the Integer field may hold.
     */
    public void setServiceRequestId(int serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    public void setSentPhotoStatus(int sentPhotoStatus) {
        this.sentPhotoStatus = sentPhotoStatus;
    }
}
