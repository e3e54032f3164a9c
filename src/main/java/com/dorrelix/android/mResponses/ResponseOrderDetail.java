package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mModels.DeclinedOrderData;
import com.dorrelix.android.mModels.Extra;
import com.dorrelix.android.mModels.OrderAdditionalHours;
import com.dorrelix.android.mModels.OrderAdditionalHoursPayment;
import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mModels.OrderServiceItem;
import com.dorrelix.android.mModels.Partner;
import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mModels.ProfessionalCallLog;
import com.dorrelix.android.mModels.ProfessionalTip;
import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mModels.ReviseDateTimeData;
import com.dorrelix.android.mModels.Subscription;
import com.dorrelix.android.mModels.User;
import com.dorrelix.android.mModels.UserPlace;

import java.util.ArrayList;

import tl.c_2;

/**
 * Holds one order's detail as plain fields with getters and a few setters. It does no checking or
 * conversion, so each getter returns exactly what was last stored.
 */
public class ResponseOrderDetail {
	/**
	 * error is a Boolean and stays null when never assigned. Test it with
	 * Boolean.TRUE.equals(getError()), because writing if (getError()) throws NullPointerException
	 * on null.
	 */
	@c_2("error") private Boolean error;
	/**
	 * isBlocked and the other primitive int and boolean fields read 0 or false when never
	 * assigned. An absent value cannot be told apart from a real 0 or false.
	 */
	@c_2("is_blocked") private boolean isBlocked;
	@c_2("message") private String message;

	@c_2("id") private int id;
	@c_2("order_code") private String orderCode;
	@c_2("booking_distance") private BookingDistance bookingDistance;
	/**
	 * Dates and times are kept as raw strings. Nothing here parses or validates them, so callers
	 * must handle null and text they cannot parse.
	 */
	@c_2("cleaning_date") private String cleaningDate;
	@c_2("cleaning_datetime") private String cleaningDateTime;
	/**
	 * distance, latitude and longitude are Doubles and may be null. Unboxing a null into double
	 * arithmetic throws NullPointerException, so check before computing.
	 */
	@c_2("distance") private Double distance;
	@c_2("latitude") private Double latitude;
	@c_2("longitude") private Double longitude;
	@c_2("memo") private String memo;
	@c_2("cancel") private int cancel;
	@c_2("paid_status") private int paidStatus;
	@c_2("pet_remark") private String petRemark;
	@c_2("place_name") private String placeName;
	@c_2("place_size") private String placeSize;
	/**
	 * Income and bonus are Doubles, so they can also be null rather than 0.
	 */
	@c_2("professional_income") private Double professionalIncome;
	@c_2("bonus") private Double bonus;
	@c_2("bonus_remark") private String bonusRemark;
	@c_2("professional_tip") private ProfessionalTip professionalTip;
	@c_2("reach_destination_date") private String reachDestinationDate;
	@c_2("remark") private String remark;
	@c_2("selected_professional_id") private int selectedProfessionalId;
	@c_2("professional_id") private int professionalId;
	@c_2("professional_group_id") private int professionalGroupId;
	@c_2("require_vacuum") private int requireVacuum;
	@c_2("request_vacuum_cleaner") private Boolean requestVacuumCleaner;
	@c_2("require_vaccinated_professional") private int requireVaccinatedProfessional;
	@c_2("service_id") private int serviceId;
	@c_2("start_cleaning_date") private String startCleaningDate;
	@c_2("confirm_cleaning_date") private String confirmCleaningDate;
	@c_2("start_traveling_date") private String startTravelingDate;
	@c_2("status") private int status;
	@c_2("sent_photo_status") private int sentPhotoStatus;
	@c_2("service_request_id") private int serviceRequestId;
	@c_2("sender_type") private String senderType;
	@c_2("chat_room_id") private String chatRoomId;
	@c_2("cust_name") private String custName;
	@c_2("cust_address") private String custAddress;
	@c_2("cust_id") private int custId;
	@c_2("cust_picture") private String custPicture;
	@c_2("cust_tel") private String custTel;
	@c_2("cust_email") private String custEmail;
	@c_2("cust_order_qty") private String custOrderQty;
	@c_2("cust_review_qty") private String custReviewQty;
	@c_2("cust_remark") private String custRemark;
	/**
	 * Nothing here creates the list fields, so they are null until assigned. Their getters return
	 * the same list object, not a copy, so changes made through it show up in this response.
	 */
	@c_2("pet_types") private ArrayList<PetType> petTypes;
	@c_2("user") private User user;
	@c_2("partner") private Partner partner;
	@c_2("order_photos") private ArrayList<OrderPhoto> orderPhotos;
	@c_2("customer_area_photos") private ArrayList<OrderPhoto> customerAreaPhotos;
	@c_2("order_additional_hours") private OrderAdditionalHours orderAdditionalHours;
	@c_2("extra") private Extra extra;
	@c_2("order_service_items") private ArrayList<OrderServiceItem> orderServiceItems;
	@c_2("subscription") private Subscription subscription;
	/**
	 * This type is written fully qualified so it cannot be confused with java.lang.Package, which
	 * every Java file imports implicitly.
	 */
	@c_2("package") private com.dorrelix.android.mModels.Package packageData;
	@c_2("purchases") private ArrayList<Purchase> purchases;
	/**
	 * This is an Integer and may be null. Nothing here checks its range.
	 */
	@c_2("no_request_more_hours_percentage") private Integer noRequestMoreHoursPercentage;
	@c_2("display_pre_decline_more_warning") private Boolean displayPreDeclineMoreWarning;
	@c_2("can_decline_order") private boolean canDeclineOrder;
	@c_2("order_additional_hours_payment") private OrderAdditionalHoursPayment orderAdditionalHoursPayment;
	@c_2("revise_datetime_data") private ReviseDateTimeData reviseDateTimeData;
	@c_2("user_place") private UserPlace userPlace;
	@c_2("work_hour") private Double workHour;
	@c_2("pet_type_id") private Integer petTypeId;
	@c_2("host_id") private Integer hostId;
	@c_2("has_ironing_board") private Integer hasIroningBoard;
	@c_2("has_covid") private Integer hasCovid;
	@c_2("end_duration_datetime") private String endDurationDateTime;
	/**
	 * The timestamp and the datetime string are stored separately, and nothing here keeps them
	 * consistent with each other.
	 */
	@c_2("end_duration_timestamp") private Long endDurationTimeStamp;

	@c_2("can_chat") private Boolean canChat;
	@c_2("declined_order_data") private DeclinedOrderData declinedOrderData;

	@c_2("latest_professional_call_log") private ProfessionalCallLog latestProfessionalCallLog;
	@c_2("is_called") private Boolean isCalled;
	@c_2("is_first_time_booking") private Boolean isFirstTimeBooking;
	/**
	 * The field name says customer while the annotation value says user. getFavoritedCustomer and
	 * setFavoritedCustomer both read and write this one field.
	 */
	@c_2("is_favorited_user") private Boolean isFavoritedCustomer;

	@c_2("book_more_hours") private ArrayList<OrderAdditionalHours> bookMoreHours;

	@c_2("campaign_icon_url") private String campaignIconUrl;
	@c_2("campaign_icon") private String campaignIcon;
	private String extras;

	@c_2("has_pre_checkin_photos") private boolean hasPreCheckInPhotos;

	@c_2("covid_remark") private String covidRemark;

	public Double getBonus() {
		return bonus;
	}

	public String getBonusRemark() {
		return bonusRemark;
	}

	public ArrayList<OrderAdditionalHours> getBookMoreHours() {
		return bookMoreHours;
	}

	public BookingDistance getBookingDistance() {
		return bookingDistance;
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

	public boolean getCanDeclineOrder() {
		return canDeclineOrder;
	}

	public int getCancel() {
		return cancel;
	}

	public String getChatRoomId() {
		return chatRoomId;
	}

	public String getCleaningDate() {
		return cleaningDate;
	}

	public String getCleaningDateTime() {
		return cleaningDateTime;
	}

	public String getConfirmCleaningDate() {
		return confirmCleaningDate;
	}

	public String getCovidRemark() {
		return covidRemark;
	}

	public String getCustAddress() {
		return custAddress;
	}

	public String getCustEmail() {
		return custEmail;
	}

	public int getCustId() {
		return custId;
	}

	public String getCustName() {
		return custName;
	}

	public String getCustOrderQty() {
		return custOrderQty;
	}

	public String getCustPicture() {
		return custPicture;
	}

	public String getCustRemark() {
		return custRemark;
	}

	public String getCustReviewQty() {
		return custReviewQty;
	}

	public String getCustTel() {
		return custTel;
	}

	public ArrayList<OrderPhoto> getCustomerAreaPhotos() {
		return customerAreaPhotos;
	}

	public DeclinedOrderData getDeclinedOrderData() {
		return declinedOrderData;
	}

	public Boolean getDisplayPreDeclineMoreWarning() {
		return displayPreDeclineMoreWarning;
	}

	public Double getDistance() {
		return distance;
	}

	public String getEndDurationDateTime() {
		return endDurationDateTime;
	}

	public Long getEndDurationTimeStamp() {
		return endDurationTimeStamp;
	}

	public Boolean getError() {
		return error;
	}

	public Extra getExtra() {
		return extra;
	}

	public String getExtras() {
		return extras;
	}

	public Boolean getFavoritedCustomer() {
		return isFavoritedCustomer;
	}

	public Boolean getFirstTimeBooking() {
		return isFirstTimeBooking;
	}

	public Integer getHasCovid() {
		return hasCovid;
	}

	public Integer getHasIroningBoard() {
		return hasIroningBoard;
	}

	public boolean getHasPreCheckInPhotos() {
		return hasPreCheckInPhotos;
	}

	public Integer getHostId() {
		return hostId;
	}

	public int getId() {
		return id;
	}

	public ProfessionalCallLog getLatestProfessionalCallLog() {
		return latestProfessionalCallLog;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getMemo() {
		return memo;
	}

	public String getMessage() {
		return message;
	}

	public Integer getNoRequestMoreHoursPercentage() {
		return noRequestMoreHoursPercentage;
	}

	public OrderAdditionalHours getOrderAdditionalHours() {
		return orderAdditionalHours;
	}

	public OrderAdditionalHoursPayment getOrderAdditionalHoursPayment() {
		return orderAdditionalHoursPayment;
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

	public com.dorrelix.android.mModels.Package getPackageData() {
		return packageData;
	}

	public int getPaidStatus() {
		return paidStatus;
	}

	public Partner getPartner() {
		return partner;
	}

	public String getPetRemark() {
		return petRemark;
	}

	public Integer getPetTypeId() {
		return petTypeId;
	}

	public ArrayList<PetType> getPetTypes() {
		return petTypes;
	}

	public String getPlaceName() {
		return placeName;
	}

	public String getPlaceSize() {
		return placeSize;
	}

	public int getProfessionalGroupId() {
		return professionalGroupId;
	}

	public int getProfessionalId() {
		return professionalId;
	}

	public Double getProfessionalIncome() {
		return professionalIncome;
	}

	public ProfessionalTip getProfessionalTip() {
		return professionalTip;
	}

	public ArrayList<Purchase> getPurchases() {
		return purchases;
	}

	public String getReachDestinationDate() {
		return reachDestinationDate;
	}

	public String getRemark() {
		return remark;
	}

	public Boolean getRequestVacuumCleaner() {
		return requestVacuumCleaner;
	}

	public int getRequireVaccinatedProfessional() {
		return requireVaccinatedProfessional;
	}

	public int getRequireVacuum() {
		return requireVacuum;
	}

	public ReviseDateTimeData getReviseDateTimeData() {
		return reviseDateTimeData;
	}

	public int getSelectedProfessionalId() {
		return selectedProfessionalId;
	}

	public String getSenderType() {
		return senderType;
	}

	public int getSentPhotoStatus() {
		return sentPhotoStatus;
	}

	public int getServiceId() {
		return serviceId;
	}

	public int getServiceRequestId() {
		return serviceRequestId;
	}

	public String getStartCleaningDate() {
		return startCleaningDate;
	}

	public String getStartTravelingDate() {
		return startTravelingDate;
	}

	public int getStatus() {
		return status;
	}

	public Subscription getSubscription() {
		return subscription;
	}

	public User getUser() {
		return user;
	}

	public UserPlace getUserPlace() {
		return userPlace;
	}

	public Double getWorkHour() {
		return workHour;
	}

	public boolean isBlocked() {
		return isBlocked;
	}

	/**
	 * Unlike isBlocked, this returns a boxed Boolean, so it can be null. Guard it before using it
	 * in a condition.
	 */
	public Boolean isCalled() {
		return isCalled;
	}

	/**
	 * The setters below change this object in place, and any other holder of the same instance
	 * sees the change.
	 */
	public void setBonus(Double bonus) {
		this.bonus = bonus;
	}

	public void setBonusRemark(String bonusRemark) {
		this.bonusRemark = bonusRemark;
	}

	/**
	 * Each setter writes only its own field. Setting the call log does not change isCalled, and
	 * setting isCalled does not change the call log.
	 */
	public void setCalled(Boolean called) {
		isCalled = called;
	}

	public void setCampaignIcon(String campaignIcon) {
		this.campaignIcon = campaignIcon;
	}

	public void setCampaignIconUrl(String campaignIconUrl) {
		this.campaignIconUrl = campaignIconUrl;
	}

	public void setFavoritedCustomer(Boolean favoritedCustomer) {
		isFavoritedCustomer = favoritedCustomer;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLatestProfessionalCallLog(ProfessionalCallLog latestProfessionalCallLog) {
		this.latestProfessionalCallLog = latestProfessionalCallLog;
	}

	/**
	 * This replaces only the single additional-hours object. The bookMoreHours list is left as it
	 * was.
	 */
	public void setOrderAdditionalHours(OrderAdditionalHours orderAdditionalHours) {
		this.orderAdditionalHours = orderAdditionalHours;
	}

	public void setSentPhotoStatus(int sentPhotoStatus) {
		this.sentPhotoStatus = sentPhotoStatus;
	}

	public void setStartCleaningDate(String startCleaningDate) {
		this.startCleaningDate = startCleaningDate;
	}
}
