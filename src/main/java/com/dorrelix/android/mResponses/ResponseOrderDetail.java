/*
 * Holds one order's full detail as Gson parses it from a JSON response, with each field bound to
 * the JSON key named in its annotation. The error, is_blocked and message keys sit at the same
 * level as the order's own data, so a caller reads the outcome and the order from one object. When
 * a key is missing, a primitive field keeps 0 or false, while a boxed or object field stays null.
 * Getters return each field as stored, and eleven setters let callers change selected values after
 * parsing.
 */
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

import com.google.gson.annotations.SerializedName;

/**
 * Similar flags are declared with different types here, some boolean or int and some Boolean or
 * Integer. A caller must check each field's type before deciding whether a null check is needed.
 */
public class ResponseOrderDetail {
	/**
	 * This is boxed, so it is null when the response omits "error". Unboxing it directly in an if
	 * condition would then throw a NullPointerException, so compare it with Boolean.TRUE or check
	 * for null first.
	 */
	@SerializedName("error") private Boolean error;
	/**
	 * This is primitive, so a missing or null "is_blocked" reads as false rather than null. It is
	 * read through isBlocked().
	 */
	@SerializedName("is_blocked") private boolean isBlocked;
	@SerializedName("message") private String message;

	/**
	 * This is 0 when "id" is absent, and setId can overwrite it after parsing.
	 */
	@SerializedName("id") private int id;
	@SerializedName("order_code") private String orderCode;
	@SerializedName("booking_distance") private BookingDistance bookingDistance;
	/**
	 * The date and time fields are kept as raw strings and nothing in this class parses them, so
	 * callers receive whatever format the server sends.
	 */
	@SerializedName("cleaning_date") private String cleaningDate;
	@SerializedName("cleaning_datetime") private String cleaningDateTime;
	/**
	 * Distance and coordinates are boxed Doubles that are null when their keys are missing. Doing
	 * arithmetic on them without a null check throws on unboxing.
	 */
	@SerializedName("distance") private Double distance;
	@SerializedName("latitude") private Double latitude;
	@SerializedName("longitude") private Double longitude;
	@SerializedName("memo") private String memo;
	/**
	 * cancel and paidStatus are int codes that read 0 when absent. A missing key therefore cannot
	 * be told apart from a real value of 0.
	 */
	@SerializedName("cancel") private int cancel;
	@SerializedName("paid_status") private int paidStatus;
	@SerializedName("pet_remark") private String petRemark;
	@SerializedName("place_name") private String placeName;
	@SerializedName("place_size") private String placeSize;
	@SerializedName("professional_income") private Double professionalIncome;
	@SerializedName("bonus") private Double bonus;
	@SerializedName("bonus_remark") private String bonusRemark;
	@SerializedName("professional_tip") private ProfessionalTip professionalTip;
	@SerializedName("reach_destination_date") private String reachDestinationDate;
	@SerializedName("remark") private String remark;
	/**
	 * All three professional ids are primitive ints, so each defaults to 0 when its key is
	 * missing.
	 */
	@SerializedName("selected_professional_id") private int selectedProfessionalId;
	@SerializedName("professional_id") private int professionalId;
	@SerializedName("professional_group_id") private int professionalGroupId;
	/**
	 * "require_vacuum" and "request_vacuum_cleaner" are separate keys with different types. When
	 * absent, the int reads 0 and the Boolean reads null.
	 */
	@SerializedName("require_vacuum") private int requireVacuum;
	@SerializedName("request_vacuum_cleaner") private Boolean requestVacuumCleaner;
	@SerializedName("require_vaccinated_professional") private int requireVaccinatedProfessional;
	@SerializedName("service_id") private int serviceId;
	@SerializedName("start_cleaning_date") private String startCleaningDate;
	@SerializedName("confirm_cleaning_date") private String confirmCleaningDate;
	@SerializedName("start_traveling_date") private String startTravelingDate;
	@SerializedName("status") private int status;
	@SerializedName("sent_photo_status") private int sentPhotoStatus;
	@SerializedName("service_request_id") private int serviceRequestId;
	@SerializedName("sender_type") private String senderType;
	@SerializedName("chat_room_id") private String chatRoomId;
	@SerializedName("cust_name") private String custName;
	@SerializedName("cust_address") private String custAddress;
	@SerializedName("cust_id") private int custId;
	@SerializedName("cust_picture") private String custPicture;
	@SerializedName("cust_tel") private String custTel;
	@SerializedName("cust_email") private String custEmail;
	/**
	 * Both counts arrive as strings. Arithmetic on them needs Integer.parseInt, which throws
	 * NumberFormatException on a non-numeric or null value.
	 */
	@SerializedName("cust_order_qty") private String custOrderQty;
	@SerializedName("cust_review_qty") private String custReviewQty;
	@SerializedName("cust_remark") private String custRemark;
	/**
	 * Each list field is null, not empty, when its key is absent. Iterate only after a null check.
	 */
	@SerializedName("pet_types") private ArrayList<PetType> petTypes;
	@SerializedName("user") private User user;
	@SerializedName("partner") private Partner partner;
	@SerializedName("order_photos") private ArrayList<OrderPhoto> orderPhotos;
	@SerializedName("customer_area_photos") private ArrayList<OrderPhoto> customerAreaPhotos;
	@SerializedName("order_additional_hours") private OrderAdditionalHours orderAdditionalHours;
	@SerializedName("extra") private Extra extra;
	@SerializedName("order_service_items") private ArrayList<OrderServiceItem> orderServiceItems;
	@SerializedName("subscription") private Subscription subscription;
	/**
	 * The type is written out in full because the simple name Package would otherwise resolve to
	 * the implicitly imported java.lang.Package.
	 */
	@SerializedName("package") private com.dorrelix.android.mModels.Package packageData;
	@SerializedName("purchases") private ArrayList<Purchase> purchases;
	/**
	 * These boxed fields all come back null when their keys are missing.
	 */
	@SerializedName("no_request_more_hours_percentage") private Integer noRequestMoreHoursPercentage;
	@SerializedName("display_pre_decline_more_warning") private Boolean displayPreDeclineMoreWarning;
	@SerializedName("can_decline_order") private boolean canDeclineOrder;
	@SerializedName("order_additional_hours_payment") private OrderAdditionalHoursPayment orderAdditionalHoursPayment;
	@SerializedName("revise_datetime_data") private ReviseDateTimeData reviseDateTimeData;
	@SerializedName("user_place") private UserPlace userPlace;
	@SerializedName("work_hour") private Double workHour;
	@SerializedName("pet_type_id") private Integer petTypeId;
	@SerializedName("host_id") private Integer hostId;
	@SerializedName("has_ironing_board") private Integer hasIroningBoard;
	@SerializedName("has_covid") private Integer hasCovid;
	/**
	 * The end of the duration comes from two independent keys, a string and a Long timestamp.
	 * Nothing here keeps them consistent with each other.
	 */
	@SerializedName("end_duration_datetime") private String endDurationDateTime;
	@SerializedName("end_duration_timestamp") private Long endDurationTimeStamp;

	@SerializedName("can_chat") private Boolean canChat;
	@SerializedName("declined_order_data") private DeclinedOrderData declinedOrderData;

	@SerializedName("latest_professional_call_log") private ProfessionalCallLog latestProfessionalCallLog;
	@SerializedName("is_called") private Boolean isCalled;
	@SerializedName("is_first_time_booking") private Boolean isFirstTimeBooking;
	/**
	 * The JSON key says "user" while the field, getter and setter use the word Customer. Searches
	 * for the key must use "is_favorited_user".
	 */
	@SerializedName("is_favorited_user") private Boolean isFavoritedCustomer;

	/**
	 * This is a list of the same OrderAdditionalHours type that "order_additional_hours" holds as
	 * a single object. setOrderAdditionalHours changes only that single object, not this list.
	 */
	@SerializedName("book_more_hours") private ArrayList<OrderAdditionalHours> bookMoreHours;

	@SerializedName("campaign_icon_url") private String campaignIconUrl;
	@SerializedName("campaign_icon") private String campaignIcon;
	/**
	 * This field has no annotation, so Gson's default naming matches it by the field name
	 * "extras". It is distinct from the Extra object read from "extra", and no setter is shown for
	 * it.
	 */
	private String extras;

	/**
	 * This is primitive, so it reads false when "has_pre_checkin_photos" is absent.
	 */
	@SerializedName("has_pre_checkin_photos") private boolean hasPreCheckInPhotos;

	@SerializedName("covid_remark") private String covidRemark;

	public Double getBonus() {
		return bonus;
	}

	public String getBonusRemark() {
		return bonusRemark;
	}

	/**
	 * This returns the stored list itself, not a copy. A caller that adds or removes items changes
	 * this response's list, and the result is null if the key was missing.
	 */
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

	/**
	 * This can return null when "can_chat" is absent. Unlike getCanDeclineOrder, it is not safe to
	 * unbox without a check.
	 */
	public Boolean getCanChat() {
		return canChat;
	}

	/**
	 * This is backed by a primitive, so it never returns null. A missing key yields false.
	 */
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

	/**
	 * This may be null. Test it with Boolean.TRUE.equals(getError()) rather than unboxing it.
	 */
	public Boolean getError() {
		return error;
	}

	public Extra getExtra() {
		return extra;
	}

	/**
	 * This returns the unannotated string field, which is separate from getExtra's Extra object.
	 */
	public String getExtras() {
		return extras;
	}

	/**
	 * This reads the value from the "is_favorited_user" key.
	 */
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

	/**
	 * This returns the stored list for "order_photos". getCustomerAreaPhotos reads the separate
	 * "customer_area_photos" key, although both hold OrderPhoto items.
	 */
	public ArrayList<OrderPhoto> getOrderPhotos() {
		return orderPhotos;
	}

	public ArrayList<OrderServiceItem> getOrderServiceItems() {
		return orderServiceItems;
	}

	/**
	 * This returns the object parsed from the "package" key, under the fully qualified model type.
	 */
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

	/**
	 * This is the only is-prefixed getter in this class that returns a primitive, so it can be
	 * used in a condition directly.
	 */
	public boolean isBlocked() {
		return isBlocked;
	}

	/**
	 * Despite the is-prefix, this returns a boxed Boolean that is null when "is_called" is absent.
	 */
	public Boolean isCalled() {
		return isCalled;
	}

	/**
	 * The setters change this object in place. Any other code holding the same ResponseOrderDetail
	 * sees the new value.
	 */
	public void setBonus(Double bonus) {
		this.bonus = bonus;
	}

	public void setBonusRemark(String bonusRemark) {
		this.bonusRemark = bonusRemark;
	}

	/**
	 * This writes the isCalled field, which isCalled() then returns.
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

	/**
	 * This writes the field that Gson fills from "is_favorited_user".
	 */
	public void setFavoritedCustomer(Boolean favoritedCustomer) {
		isFavoritedCustomer = favoritedCustomer;
	}

	/**
	 * This overwrites the id parsed from "id". Nothing else in this class depends on it.
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * This replaces the whole call log object. Passing null makes getLatestProfessionalCallLog
	 * return null.
	 */
	public void setLatestProfessionalCallLog(ProfessionalCallLog latestProfessionalCallLog) {
		this.latestProfessionalCallLog = latestProfessionalCallLog;
	}

	/**
	 * This replaces only the single "order_additional_hours" object, and bookMoreHours stays as
	 * parsed.
	 */
	public void setOrderAdditionalHours(OrderAdditionalHours orderAdditionalHours) {
		this.orderAdditionalHours = orderAdditionalHours;
	}

	/**
	 * This sets the int status code directly, with no range check.
	 */
	public void setSentPhotoStatus(int sentPhotoStatus) {
		this.sentPhotoStatus = sentPhotoStatus;
	}

	/**
	 * This stores the string as given, with no format check, matching how the parsed value is
	 * held.
	 */
	public void setStartCleaningDate(String startCleaningDate) {
		this.startCleaningDate = startCleaningDate;
	}
}
