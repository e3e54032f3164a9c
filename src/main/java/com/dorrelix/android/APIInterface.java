/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. A Retrofit instance turns it
 * into an implementation whose methods each build one request and return an unstarted Call, which
 * the caller must execute or enqueue. Nearly every method takes an Authorization and a UserType
 * header from the caller, so credentials are supplied per call and nothing is stored here;
 * requestOtp and getArticleFeed are the only methods without them. The endpoints cover login,
 * chat, calendar, profile, orders and their on-site steps, pre-bookings, purchases and payments,
 * and learning content. Paths are relative, so they resolve against the base URL of the Retrofit
 * instance that creates the interface.
 */
package com.dorrelix.android;

import com.dorrelix.android.mResponses.ResponseAddExperiencePhotos;
import com.dorrelix.android.mResponses.ResponseAddOrder;
import com.dorrelix.android.mResponses.ResponseAddOrderAdditionalHours;
import com.dorrelix.android.mResponses.ResponseAddOrderClaims;
import com.dorrelix.android.mResponses.ResponseAddOrderPhotos;
import com.dorrelix.android.mResponses.ResponseAddOrderReviseDateTime;
import com.dorrelix.android.mResponses.ResponseAddProfessionalPhotos;
import com.dorrelix.android.mResponses.ResponseAddPurchase;
import com.dorrelix.android.mResponses.ResponseApiVersion;
import com.dorrelix.android.mResponses.ResponseArticleFeed;
import com.dorrelix.android.mResponses.ResponseBankTransfer;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseCalendarJobs;
import com.dorrelix.android.mResponses.ResponseCheckIn;
import com.dorrelix.android.mResponses.ResponseCheckOut;
import com.dorrelix.android.mResponses.ResponseCheckProfessionalAvailable;
import com.dorrelix.android.mResponses.ResponseCommonStats;
import com.dorrelix.android.mResponses.ResponseConfirmOrder;
import com.dorrelix.android.mResponses.ResponseConfirmOrderAdditionalHours;
import com.dorrelix.android.mResponses.ResponseConfirmOrderReviseDateTime;
import com.dorrelix.android.mResponses.ResponseCreateQrCode;
import com.dorrelix.android.mResponses.ResponseDeclineOrder;
import com.dorrelix.android.mResponses.ResponseEarnings;
import com.dorrelix.android.mResponses.ResponseEarningsStats;
import com.dorrelix.android.mResponses.ResponseExperienceDetail;
import com.dorrelix.android.mResponses.ResponseExperiencePhotos;
import com.dorrelix.android.mResponses.ResponseExperiences;
import com.dorrelix.android.mResponses.ResponseGlobalData;
import com.dorrelix.android.mResponses.ResponseInbox;
import com.dorrelix.android.mResponses.ResponseLesson;
import com.dorrelix.android.mResponses.ResponseLessonCategory;
import com.dorrelix.android.mResponses.ResponseLessonDetail;
import com.dorrelix.android.mResponses.ResponseLogin;
import com.dorrelix.android.mResponses.ResponseMessage;
import com.dorrelix.android.mResponses.ResponseMessageTemplate;
import com.dorrelix.android.mResponses.ResponseMyServices;
import com.dorrelix.android.mResponses.ResponseNewsDetail;
import com.dorrelix.android.mResponses.ResponseNotification;
import com.dorrelix.android.mResponses.ResponseOrder;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mResponses.ResponseOverlappedPreBooking;
import com.dorrelix.android.mResponses.ResponsePreBooking;
import com.dorrelix.android.mResponses.ResponsePreBookingDetail;
import com.dorrelix.android.mResponses.ResponsePreBookingHomePage;
import com.dorrelix.android.mResponses.ResponseProduct;
import com.dorrelix.android.mResponses.ResponseProductDetail;
import com.dorrelix.android.mResponses.ResponseProductStock;
import com.dorrelix.android.mResponses.ResponseProfessionalCalendar;
import com.dorrelix.android.mResponses.ResponseProfessionalCallLog;
import com.dorrelix.android.mResponses.ResponseProfessionalCovidTest;
import com.dorrelix.android.mResponses.ResponseProfessionalPhotos;
import com.dorrelix.android.mResponses.ResponseProfessionalProfile;
import com.dorrelix.android.mResponses.ResponseProfessionalReplyComment;
import com.dorrelix.android.mResponses.ResponseProfessionalReview;
import com.dorrelix.android.mResponses.ResponseProfessionalUser;
import com.dorrelix.android.mResponses.ResponseProfessionalVaccine;
import com.dorrelix.android.mResponses.ResponsePromotion;
import com.dorrelix.android.mResponses.ResponsePromotionLogs;
import com.dorrelix.android.mResponses.ResponseProvinceDistricts;
import com.dorrelix.android.mResponses.ResponsePurchase;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mResponses.ResponseRequestOtp;
import com.dorrelix.android.mResponses.ResponseServiceRequestDetail;
import com.dorrelix.android.mResponses.ResponseServiceRequestPin;
import com.dorrelix.android.mResponses.ResponseSetAppActivation;
import com.dorrelix.android.mResponses.ResponseSettlement;
import com.dorrelix.android.mResponses.ResponseShippingCost;
import com.dorrelix.android.mResponses.ResponseUnreadActivity;
import com.dorrelix.android.mResponses.ResponseUpdateProfessionalDistrict;
import com.dorrelix.android.mResponses.ResponseUpdateProfessionalPicture;
import com.dorrelix.android.mResponses.ResponseUpdateProfessionalPreBooking;
import com.dorrelix.android.mResponses.ResponseUserActivity;
import com.dorrelix.android.mResponses.ResponseUserReview;
import com.dorrelix.android.mResponses.ResponseVaccine;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@Deprecated
public interface APIInterface {

    /*
     * Login
     * */
    @FormUrlEncoded
    @POST("professional/login")
    Call<ResponseLogin> login(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("phone") String phone, @Field("password") String password, @Field("token") String token);

    /**
     * Form-encoded POST whose only body field is the professional id, sent with the same two
     * caller-supplied headers as the other authenticated calls; the reply is parsed as
     * ResponseBasic.
     */
    @FormUrlEncoded
    @POST("professional/logout")
    Call<ResponseBasic> logout(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("professional_id") int professional_id);

    /**
     * Sends only the phone number as a form field and carries no Authorization or UserType header,
     * so it needs no credentials from the caller.
     */
    @FormUrlEncoded
    @POST("professional/request-otp")
    Call<ResponseRequestOtp> requestOtp(@Field("phone") String phone);

    /*
     * Inbox
     * */
    @GET("chats/inboxes")
    Call<ResponseInbox> getInboxes(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("page") int page, @Query("professional_id") int professional_id);

    /*
     * Message
     * */
    @GET("chats/messages")
    Call<ResponseMessage> getMessages(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("page") int page, @Query("chat_room_id") int chat_room_id, @Query("user_id") int user_id, @Query("professional_id") int professional_id);

    /*
     * Chat Topic
     * */
    @FormUrlEncoded
    @POST("chats/topics")
    Call<ResponseBasic> saveChatTopic(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("chat_room_id") int chat_room_id, @Field("chat_topic_id") int chat_topic_id, @Field("topic") String topic);

    /*
     * Send message
     * */
    @FormUrlEncoded
    @POST("chats/messages/text")
    Call<ResponseBody> addMessageText(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("chat_room_id") int chat_room_id, @Field("professional_id") int professional_id, @Field("user_id") int user_id, @Field("message") String message, @Field("message_type_id") int message_type_id, @Field("sender_type") String sender_type);

    @Multipart
    @POST("chats/messages/image")
    Call<ResponseBody> addMessageImage(@Header("Authorization") String authorization, @Header("UserType") String userType, @Part("chat_room_id") int chat_room_id, @Part("professional_id") int professional_id, @Part("user_id") int user_id, @Part MultipartBody.Part image, @Part("message_type_id") int message_type_id, @Part("sender_type") RequestBody sender_type);

    /*
     * Message Templates
     * */
    @GET("message-templates")
    Call<ResponseMessageTemplate> getMessageTemplates(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("professional_id") int professional_id);

    /**
     * Creates a template for the given professional; the template text is sent as the form field
     * message.
     */
    @FormUrlEncoded
    @POST("message-templates")
    Call<ResponseBasic> addMessageTemplate(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("professional_id") int professional_id, @Field("message") String message);

    /**
     * PUT to message-templates/{id}: the id is placed in the path and only the new message text
     * goes in the form body.
     */
    @FormUrlEncoded
    @PUT("message-templates/{id}")
    Call<ResponseBasic> updateMessageTemplate(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("id") int id, @Field("message") String message);

    /**
     * Plain DELETE with no body; the template is identified only by the path id.
     */
    @DELETE("message-templates/{id}")
    Call<ResponseBasic> deleteMessageTemplate(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("id") int id);

    /*
     * Calendar
     * */
    @GET("professional/calendars")
    Call<ResponseProfessionalCalendar> getProfessionalCalendar(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("professional_id") int professional_id, @Query("start_date") String start_date, @Query("end_date") String end_date);

    /**
     * Filters come entirely from the map, and each entry becomes one query parameter. Retrofit
     * rejects a null key or value in the map with an IllegalArgumentException while building the
     * request, so callers must drop unset filters instead of mapping them to null.
     */
    @GET("professional/calendars/jobs")
    Call<ResponseCalendarJobs> getProfessionalCalendarJobs(@Header("Authorization") String authorization, @Header("UserType") String userType, @QueryMap Map<String, String> fields);

    /**
     * The whole multi-date payload is a caller-built JsonObject, sent as the request body through
     * the converter configured on the Retrofit instance; its shape is not checked here.
     */
    @POST("professional/calendars/multi-dates")
    Call<ResponseBasic> saveMultiDates(@Header("Authorization") String authorization, @Header("UserType") String userType, @Body JsonObject an_multi_dates);

    /*
     * Reviews
     * */
    @GET("professionals/{professional_id}/reviews")
    Call<ResponseProfessionalReview> getProfessionalReviews(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Query("experience_id") int experience_id, @Query("page") int page);

    /**
     * Form-encoded PUT that names the rating by an id in the body, not in the path. A null
     * reply_comment leaves that field out entirely, because Retrofit skips null field values.
     */
    @FormUrlEncoded
    @PUT("professionals/reply-comment")
    Call<ResponseProfessionalReplyComment> updateReplyComment(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("professional_rating_id") int professional_rating_id, @Field("reply_comment") String reply_comment);

    /*
     * Professional
     * */
    @GET("professionals/{professional_id}")
    Call<ResponseProfessionalProfile> getProfessionalProfile(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id);

    /**
     * Same path as getProfessionalProfile with one extra query parameter. Because that parameter
     * is a primitive int it is always sent, so 0 goes out as require_description_log=0 rather than
     * being left off.
     */
    @GET("professionals/{professional_id}")
    Call<ResponseProfessionalProfile> getProfessionalProfileWithDescription(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Query("require_description_log") int require_description_log);

    /**
     * The profile changes travel as a JsonObject body, so the fields that get updated are
     * whichever ones the caller puts in it.
     */
    @PUT("professionals/{professional_id}/update-profile")
    Call<ResponseBasic> updateProfessionalProfile(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Body JsonObject an_professional);

    /**
     * Same request shape as updateProfessionalProfile, but on the update-description path. Both
     * take a JsonObject, so passing the wrong payload to either one still compiles.
     */
    @PUT("professionals/{professional_id}/update-description")
    Call<ResponseBasic> updateProfessionalDescription(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Body JsonObject an_professional);

    /**
     * active_status is sent as a form field on a PUT; the reply is parsed into a type specific to
     * this call rather than ResponseBasic.
     */
    @FormUrlEncoded
    @PUT("professionals/{professional_id}/set-activation")
    Call<ResponseSetAppActivation> setAppActivation(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Field("active_status") int active_status);

    /**
     * service_distance is a boxed Double, so a null value drops the field from the form body
     * instead of failing.
     */
    @FormUrlEncoded
    @PUT("professionals/{professional_id}/service-distance")
    Call<ResponseBasic> updateProfessionalServiceDistance(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Field("service_distance") Double service_distance);

    /**
     * Latitude and longitude are boxed Doubles sent as separate form fields. A null in either one
     * removes only that field, so the server can receive a partial location.
     */
    @FormUrlEncoded
    @PUT("professionals/{professional_id}/update-location")
    Call<ResponseBasic> updateProfessionalLocation(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Field("latitude") Double latitude, @Field("longitude") Double longitude);

    /**
     * Retrofit expands each int array into repeated fields. For example, ids {7, 9} and positions
     * {1, 2} become ids[]=7&ids[]=9&positions[]=1&positions[]=2. The two arrays are sent
     * independently, and nothing here checks that they have the same length.
     */
    @FormUrlEncoded
    @PUT("professionals/{professional_id}/photos/positions")
    Call<ResponseBasic> updateProfessionPhotoPositions(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Field("ids[]") int[] ids, @Field("positions[]") int[] positions);

    /**
     * Read-only GET keyed only by the path id, with no paging or date range.
     */
    @GET("professionals/{professional_id}/common-stats")
    Call<ResponseCommonStats> getCommonStats(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id);

    /**
     * Paged list; page is a primitive int and is always sent, 0 included.
     */
    @GET("professionals/{professional_id}/users")
    Call<ResponseProfessionalUser> getProfessionalUsers(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Query("page") int page);

    /**
     * Adds one user to the professional's favorites; user_id is the only form field.
     */
    @FormUrlEncoded
    @POST("professionals/{professional_id}/favorites")
    Call<ResponseBasic> addFavoritedUser(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Field("user_id") int user_id);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "professionals/{professional_id}/favorites", hasBody = true)
    Call<ResponseBasic> deleteFavoritedUser(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Field("user_id") int user_id);

    /**
     * Builds exactly the same request as addFavoritedUser: same method, path and field.
     */
    @FormUrlEncoded
    @POST("professionals/{professional_id}/favorites")
    Call<ResponseBasic> addFavoriteUser(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Field("user_id") int user_id);

    /**
     * Builds exactly the same DELETE-with-body request as deleteFavoritedUser.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "professionals/{professional_id}/favorites", hasBody = true)
    Call<ResponseBasic> deleteFavoriteUser(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Field("user_id") int user_id);

    /**
     * The dates go into the query as plain strings in whatever format the caller passes. A null
     * start_date or end_date is left out of the URL, while page is always sent.
     */
    @GET("professionals/{professional_id}/settlements")
    Call<ResponseSettlement> getSettlement(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Query("page") int page, @Query("start_date") String start_date, @Query("end_date") String end_date);

    /**
     * Totals over a date range; unlike getSettlement and getEarnings, this call has no page
     * parameter.
     */
    @GET("professionals/{professional_id}/earnings-stats")
    Call<ResponseEarningsStats> getEarningsStats(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Query("start_date") String start_date, @Query("end_date") String end_date);

    /**
     * paid_status is a primitive int, so it is always included; this method cannot request
     * earnings without that filter.
     */
    @GET("professionals/{professional_id}/earnings")
    Call<ResponseEarnings> getEarnings(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Query("page") int page, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("paid_status") int paid_status);

    @Multipart
    @POST("professionals/{professional_id}/update-picture")
    Call<ResponseUpdateProfessionalPicture> updateProfessionalPicture(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Part MultipartBody.Part image);

    /**
     * PUT with no body and no form fields; the activity is chosen by the path id alone.
     */
    @PUT("users-activities/{user_activity_id}/update-is-enter")
    Call<ResponseBasic> updateIsEnterActivity(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("user_activity_id") int user_activity_id);

    /**
     * Sends the device push token for the professional in the path; a null fcm_token omits the
     * field.
     */
    @FormUrlEncoded
    @POST("professionals/{professional_id}/fcm-token")
    Call<ResponseBasic> updateFcmToken(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Field("fcm_token") String fcm_token);

    /**
     * Paged list filtered by professional_id; both values are always sent as query parameters.
     */
    @GET("professional-vaccines")
    Call<ResponseProfessionalVaccine> getProfessionalVaccines(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("page") int page, @Query("professional_id") int professional_id);

    /**
     * Each map entry becomes a part named by its key, with the caller's RequestBody as its
     * content. The images and documents lists are added one part per element, so an empty list
     * contributes no parts.
     */
    @Multipart
    @POST("professional-vaccines")
    Call<ResponseBasic> addProfessionalVaccine(@Header("Authorization") String authorization, @Header("UserType") String userType, @PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> images, @Part List<MultipartBody.Part> documents);

    /**
     * Same paged, professional-filtered query shape as getProfessionalVaccines, on a different
     * resource.
     */
    @GET("professional-covid-tests")
    Call<ResponseProfessionalCovidTest> getProfessionalCovidTests(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("page") int page, @Query("professional_id") int professional_id);

    /**
     * Same multipart layout as addProfessionalVaccine: named fields from the map plus two lists of
     * self-named file parts.
     */
    @Multipart
    @POST("professional-covid-tests")
    Call<ResponseBasic> addProfessionalCovidTest(@Header("Authorization") String authorization, @Header("UserType") String userType, @PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> images, @Part List<MultipartBody.Part> documents);

    /**
     * POST with no body at all; the professional id in the path is the only input.
     */
    @POST("professionals/{professional_id}/has-instant-booking")
    Call<ResponseBasic> updateHasInstantBooking(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id);

    /**
     * The quotation content is a caller-built JsonObject body, sent for the professional named in
     * the path.
     */
    @POST("professionals/{professional_id}/quotations")
    Call<ResponseBasic> addProfessionalQuotation(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Body JsonObject an_quotation);

    /**
     * GET keyed only by the path id; the reply is parsed as ResponseUnreadActivity.
     */
    @GET("professionals/{professional_id}/unread-notifications")
    Call<ResponseUnreadActivity> getUnreadActivities(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id);

    /**
     * Paged list; page and professional_id both go in the query string.
     */
    @GET("users-activities")
    Call<ResponseUserActivity> getUserActivities(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("page") int page, @Query("professional_id") int professional_id);

    /**
     * Latitude and longitude are named parts passed through the configured converter, and the face
     * image is a self-named part. A null coordinate or a null face part is skipped rather than
     * sent empty.
     */
    @Multipart
    @POST("orders/{order_id}/save-partner-data")
    Call<ResponseBasic> savePartnerData(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Part("latitude") Double latitude, @Part("longitude") Double longitude, @Part MultipartBody.Part face);

    /**
     * Bodyless POST that names the order only in the path.
     */
    @POST("professional/orders/{order_id}/sent-photo-status")
    Call<ResponseBasic> updateOrderSentPhotoStatus(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id);

    /**
     * Two independent self-named file parts plus the professional id as a named part. Either file
     * part may be null, and it is then left out of the multipart body.
     */
    @Multipart
    @POST("professional/orders/{order_id}/pre-checkin-photos")
    Call<ResponseBasic> uploadPreCheckInPhotos(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Part("professional_id") int professional_id, @Part MultipartBody.Part os_photo, @Part MultipartBody.Part os_inside_refrigerator);

    /**
     * All five filters are query parameters. The ints are always sent, 0 included, while a null
     * keyword is omitted.
     */
    @GET("products")
    Call<ResponseProduct> getProducts(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("page") int page, @Query("limit") int limit, @Query("professional_id") int professional_id, @Query("keyword") String keyword, @Query("warehouse_id") int warehouse_id);

    /**
     * The detail is fetched for a specific warehouse; warehouse_id is always sent.
     */
    @GET("products/{product_id}")
    Call<ResponseProductDetail> getProductDetail(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("product_id") int product_id, @Query("warehouse_id") int warehouse_id);

    /**
     * Records a call against an order, sending the dialed number as the form field tel along with
     * both ids.
     */
    @FormUrlEncoded
    @POST("professional-call-logs")
    Call<ResponseProfessionalCallLog> addProfessionalCallLog(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("order_id") int order_id, @Field("professional_id") int professional_id, @Field("tel") String tel);

    /**
     * Sends the push token as a query parameter in the URL, not in a form body, together with the
     * professional id.
     */
    @GET("notifications/test-notification")
    Call<ResponseBasic> getTestNotification(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("professional_id") int professional_id, @Query("fcm_token") String fcm_token);

    /**
     * Takes only the two headers and no parameters.
     */
    @GET("api-version")
    Call<ResponseApiVersion> getApiVersion(@Header("Authorization") String authorization, @Header("UserType") String userType);

    /**
     * Query filters come from the map, as in getProfessionalCalendarJobs, so null keys or values
     * are rejected when the request is built.
     */
    @GET("pre-bookings")
    Call<ResponsePreBookingHomePage> getPreBookings(@Header("Authorization") String authorization, @Header("UserType") String userType, @QueryMap Map<String, String> fields);

    /**
     * The path id selects the pre-booking, and professional_id is appended as a query parameter.
     */
    @GET("pre-bookings/{id}")
    Call<ResponsePreBookingDetail> getPreBookingDetail(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("id") int id, @Query("professional_id") int professional_id);

    /**
     * Same parameters as getPreBookingDetail, on the overlap sub-path.
     */
    @GET("pre-bookings/{id}/overlap")
    Call<ResponseOverlappedPreBooking> getOverlappedPreBooking(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("id") int id, @Query("professional_id") int professional_id);

    /**
     * PUT, POST and DELETE on pre-bookings/{id}/professional share one path and one response type.
     * This PUT sends professional_id and remark, and a null remark is dropped from the body.
     */
    @FormUrlEncoded
    @PUT("pre-bookings/{id}/professional")
    Call<ResponseUpdateProfessionalPreBooking> updateProfessionalPreBooking(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("id") int id, @Field("professional_id") int professional_id, @Field("remark") String remark);

    /**
     * POST on the same path as updateProfessionalPreBooking, sending distance_type and distance;
     * distance is a boxed Double and is omitted when null.
     */
    @FormUrlEncoded
    @POST("pre-bookings/{id}/professional")
    Call<ResponseUpdateProfessionalPreBooking> addProfessionalPreBooking(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("id") int id, @Field("professional_id") int professional_id, @Field("distance_type") String distance_type, @Field("distance") Double distance);

    @HTTP(method = "DELETE", path = "pre-bookings/{id}/professional", hasBody = true)
    @FormUrlEncoded
    Call<ResponseUpdateProfessionalPreBooking> deleteProfessionalPreBooking(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("id") int id, @Field("professional_id") int professional_id);

    /**
     * user_id is a primitive int, so it is always sent, 0 included; it is the only query
     * parameter.
     */
    @GET("global-data")
    Call<ResponseGlobalData> getGlobalData(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("user_id") int user_id);

    /**
     * Returns the districts of one province, selected by the province_id query parameter.
     */
    @GET("address-provinces/province-districts")
    Call<ResponseProvinceDistricts> getProvinceDistricts(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("province_id") int province_id);

    /**
     * Sends both user_id and province_id as query parameters to the bookings path; the reply is
     * parsed as ResponsePreBooking.
     */
    @GET("bookings")
    Call<ResponsePreBooking> getInitializeBooking(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("user_id") int user_id, @Query("province_id") int province_id);

    /**
     * Ten form fields describe the new order. Date and time are separate strings whose format the
     * caller supplies, work_hour is a boxed Double that is dropped when null, and a null memo or
     * platform is omitted.
     */
    @FormUrlEncoded
    @POST("professional/orders")
    Call<ResponseAddOrder> addOrder(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("service_id") int service_id, @Field("user_id") int user_id, @Field("user_place_id") int user_place_id, @Field("work_hour") Double work_hour, @Field("cleaning_date") String cleaning_date, @Field("cleaning_time") String cleaning_time, @Field("province_id") int province_id, @Field("professional_id") int professional_id, @Field("memo") String memo, @Field("platform") String platform);

    /**
     * Additional user data is sent as a JsonObject body, addressed by the user id in the path.
     */
    @POST("users/{user_id}/additional-data")
    Call<ResponseBasic> updateUserAdditionalData(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("user_id") int user_id, @Body JsonObject an_additional);

    /**
     * Single news item selected by its path id.
     */
    @GET("news/{news_id}")
    Call<ResponseNewsDetail> getNewsDetail(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("news_id") int news_id);

    /**
     * notification_type_id is a boxed Integer: pass null to leave the filter out of the query, or
     * a value to filter by type. page and professional_id are always sent.
     */
    @GET("notifications")
    Call<ResponseNotification> getNotifications(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("page") int page, @Query("professional_id") int professional_id, @Query("notification_type_id") Integer notification_type_id);

    /**
     * Paged purchases for one professional, with both values sent in the query string.
     */
    @GET("purchases")
    Call<ResponsePurchase> getPurchases(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("professional_id") int professional_id, @Query("page") int page);

    /**
     * Takes a query map, as getPreBookings does, so callers build the filter set and must not put
     * null values in it.
     */
    @GET("professional/orders")
    Call<ResponseOrder> getOrders(@Header("Authorization") String authorization, @Header("UserType") String userType, @QueryMap Map<String, String> fields);

    /**
     * No parameters beyond the headers; the reply is parsed into the same ResponseOrder type that
     * getOrders uses.
     */
    @GET("professional/call-orders")
    Call<ResponseOrder> getCallOrders(@Header("Authorization") String authorization, @Header("UserType") String userType);

    /**
     * The path id selects the order, and professional_id goes in as a query parameter.
     */
    @GET("professional/orders/{order_id}")
    Call<ResponseOrderDetail> getOrderDetail(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Query("professional_id") int professional_id);

    /**
     * Form-encoded POST whose only field is sender_type; the order comes from the path.
     */
    @FormUrlEncoded
    @POST("orders/{order_id}/cancel-revise-datetime")
    Call<ResponseBasic> cancelOrderReviseDateTime(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("sender_type") String sender_type);

    /**
     * Reads stock with a POST and a JsonObject body, so the warehouse selection travels in the
     * body rather than in the URL.
     */
    @POST("products/stocks")
    Call<ResponseProductStock> getProductStocks(@Header("Authorization") String authorization, @Header("UserType") String userType, @Body JsonObject an_warehouse);

    /**
     * Lesson selected by its path id.
     */
    @GET("lessons/{id}")
    Call<ResponseLessonDetail> getLessonDetail(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("id") int id);

    /**
     * Lessons filtered by one category id, which is always sent.
     */
    @GET("lessons")
    Call<ResponseLesson> getLessons(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("lesson_category_id") int lesson_category_id);

    /**
     * Takes only the headers.
     */
    @GET("lesson-categories")
    Call<ResponseLessonCategory> getLessonCategories(@Header("Authorization") String authorization, @Header("UserType") String userType);

    /**
     * Here the professional id is a path segment under professional/services, not a query
     * parameter; page goes in the query.
     */
    @GET("professional/services/{professional_id}")
    Call<ResponseMyServices> getMyServices(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Query("page") int page);

    /**
     * status is a boxed Integer and keyword a String, so either one can be null to leave it out of
     * the query; page and limit are always sent.
     */
    @GET("professionals/{professional_id}/orders")
    Call<ResponseOrder> getProfessionalOrders(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Query("page") int page, @Query("limit") int limit, @Query("status") Integer status, @Query("keyword") String keyword);

    /**
     * Returns all photos for the professional, with no paging.
     */
    @GET("professionals/{professional_id}/photos")
    Call<ResponseProfessionalPhotos> getProfessionalPhotos(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id);

    /**
     * Uploads one photo per call: position is a named part converted by the configured converter,
     * and photo is a self-named file part.
     */
    @Multipart
    @POST("professionals/{professional_id}/photos")
    Call<ResponseAddProfessionalPhotos> addProfessionalPhotos(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Part("position") int position, @Part MultipartBody.Part photo);

    /**
     * Same upload shape as addProfessionalPhotos, under experiences.
     */
    @Multipart
    @POST("experiences/{experience_id}/photos")
    Call<ResponseAddExperiencePhotos> addExperiencePhotos(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("experience_id") int experience_id, @Part("position") int position, @Part MultipartBody.Part photo);

    /**
     * Same repeated-field array encoding as updateProfessionPhotoPositions, applied to experience
     * photos.
     */
    @FormUrlEncoded
    @PUT("experiences/{experience_id}/photos/positions")
    Call<ResponseBasic> updateExperiencePhotoPositions(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("experience_id") int experience_id, @Field("ids[]") int[] ids, @Field("positions[]") int[] positions);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "professionals/{professional_id}/photos", hasBody = true)
    Call<ResponseBasic> deleteProfessionalPhoto(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("professional_id") int professional_id, @Field("id") int id);

    /**
     * Same delete-with-body pattern as deleteProfessionalPhoto, under experiences.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "experiences/{experience_id}/photos", hasBody = true)
    Call<ResponseBasic> deleteExperiencePhoto(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("experience_id") int experience_id, @Field("id") int id);

    /**
     * limit is always sent, and there is no page parameter.
     */
    @GET("experiences/{experience_id}/photos")
    Call<ResponseExperiencePhotos> getExperiencePhotos(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("experience_id") int experience_id, @Query("limit") int limit);

    /**
     * Form POST that takes the same date, time, work_hour and province fields that addOrder sends,
     * so both can be built from one set of values; a null work_hour is omitted.
     */
    @FormUrlEncoded
    @POST("professionals/check-available")
    Call<ResponseCheckProfessionalAvailable> checkProfessionalAvailable(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("professional_id") int professional_id, @Field("cleaning_date") String cleaning_date, @Field("cleaning_time") String cleaning_time, @Field("work_hour") Double work_hour, @Field("province_id") int province_id);

    /**
     * Paged experiences for one professional, passed as query parameters.
     */
    @GET("experiences")
    Call<ResponseExperiences> getExperiences(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("professional_id") int professional_id, @Query("page") int page);

    /**
     * Experience selected by its path id.
     */
    @GET("experiences/{experience_id}")
    Call<ResponseExperienceDetail> getExperienceDetail(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("experience_id") int experience_id);

    /**
     * Pins for the professional, keyed only by professional_id in the query.
     */
    @GET("service-requests/pins")
    Call<ResponseServiceRequestPin> getServiceRequestPins(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("professional_id") int professional_id);

    /**
     * Detail selected by path id, with professional_id in the query, as in getPreBookingDetail.
     */
    @GET("service-requests/{id}")
    Call<ResponseServiceRequestDetail> getServiceRequestDetail(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("id") int id, @Query("professional_id") int professional_id);

    /**
     * The new date and time travel as one cleaning_datetime string, unlike addOrder, which splits
     * them; sender_type is sent alongside it.
     */
    @POST("orders/{order_id}/add-revise-datetime")
    @FormUrlEncoded
    Call<ResponseAddOrderReviseDateTime> addOrderReviseDateTime(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("cleaning_datetime") String cleaning_datetime, @Field("sender_type") String sender_type);

    /**
     * Multipart photo upload with position, coordinates and type. latitude, longitude and
     * photo_type_id are boxed, and any of them that is null is skipped as a part, while position
     * is always sent.
     */
    @Multipart
    @POST("orders/{order_id}/photos")
    Call<ResponseAddOrderPhotos> addOrderPhotos(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Part("position") int position, @Part("latitude") Double latitude, @Part("longitude") Double longitude, @Part("photo_type_id") Integer photo_type_id, @Part MultipartBody.Part photo);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "orders/{order_id}/photos", hasBody = true)
    Call<ResponseBasic> deleteOrderPhoto(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("id") int id);

    /**
     * Updates the whole experience with a JsonObject body on a PUT.
     */
    @PUT("experiences/{experience_id}")
    Call<ResponseBasic> updateExperience(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("experience_id") int experience_id, @Body JsonObject an_experiences);

    /**
     * Takes no headers, and the page number is sent under the query name paged. The relative path
     * json resolves against the base URL of whichever Retrofit instance creates this interface.
     */
    @GET("json")
    Call<ResponseArticleFeed> getArticleFeed(@Query("paged") int page);

    /**
     * Sends professional_id plus distance_type and distance, the same fields
     * addProfessionalPreBooking uses; a null distance is omitted.
     */
    @FormUrlEncoded
    @POST("professional/orders/{order_id}/confirm")
    Call<ResponseConfirmOrder> confirmOrder(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("professional_id") int professional_id, @Field("distance_type") String distance_type, @Field("distance") Double distance);

    /**
     * issue and remark are separate form fields, and either one can be null, in which case it is
     * left out.
     */
    @FormUrlEncoded
    @POST("professional/orders/{order_id}/decline")
    Call<ResponseDeclineOrder> declineOrder(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("professional_id") int professional_id, @Field("issue") String issue, @Field("remark") String remark);

    /**
     * Same parallel-array encoding as the other photo position calls, applied to order photos.
     */
    @FormUrlEncoded
    @PUT("orders/{order_id}/photos/positions")
    Call<ResponseBasic> updateOrderPhotoPositions(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("ids[]") int[] ids, @Field("positions[]") int[] positions);

    /**
     * Sends the pet types as a JsonObject body, with no path or query values.
     */
    @POST("professional-pet-types")
    Call<ResponseBasic> addProfessionalPetType(@Header("Authorization") String authorization, @Header("UserType") String userType, @Body JsonObject an_professional_pet_type);

    /**
     * Multipart request with purchase_id as a named part and the transfer image as a self-named
     * file part.
     */
    @Multipart
    @POST("bank-transfers")
    Call<ResponseBankTransfer> addBankTransfer(@Header("Authorization") String authorization, @Header("UserType") String userType, @Part("purchase_id") int purchase_id, @Part MultipartBody.Part image);

    /**
     * Purchase selected by its path id.
     */
    @GET("purchases/{id}")
    Call<ResponsePurchaseDetail> getPurchaseDetail(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("id") int id);

    /**
     * Sends one district_id per call, together with the professional id, as form fields.
     */
    @FormUrlEncoded
    @POST("professional-districts")
    Call<ResponseUpdateProfessionalDistrict> updateProfessionalDistricts(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("professional_id") int professional_id, @Field("district_id") int district_id);

    /**
     * Sends the language id plus an action string in the form body; the action string is not
     * checked here and is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("professional/languages")
    Call<ResponseBasic> updateProfessionalLanguage(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("professional_id") int professional_id, @Field("language_id") int language_id, @Field("action") String action);

    /**
     * Same id-plus-action form shape as updateProfessionalLanguage, applied to equipment.
     */
    @FormUrlEncoded
    @POST("professional/equipments")
    Call<ResponseBasic> updateProfessionalEquipment(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("professional_id") int professional_id, @Field("equipment_id") int equipment_id, @Field("action") String action);

    /**
     * Same id-plus-action form shape as updateProfessionalLanguage, applied to services.
     */
    @FormUrlEncoded
    @POST("professional/services")
    Call<ResponseBasic> updateProfessionalService(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("professional_id") int professional_id, @Field("service_id") int service_id, @Field("action") String action);

    /**
     * Requests the shipping cost with a POST carrying a caller-built JsonObject body.
     */
    @POST("purchases/shipping-cost")
    Call<ResponseShippingCost> getShippingCost(@Header("Authorization") String authorization, @Header("UserType") String userType, @Body JsonObject an_shipping_cost);

    /**
     * Creates a purchase from a JsonObject body; the reply is parsed into a type specific to this
     * call.
     */
    @POST("purchases")
    Call<ResponseAddPurchase> addPurchase(@Header("Authorization") String authorization, @Header("UserType") String userType, @Body JsonObject an_purchase);

    /**
     * amount is a boxed Double, so if it is null the field is omitted rather than sent as zero.
     */
    @FormUrlEncoded
    @POST("qr-payments/create-qr-code")
    Call<ResponseCreateQrCode> createQrCode(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("purchase_id") int purchase_id, @Field("amount") Double amount, @Field("payment_for") String payment_for);

    /**
     * Combines a path id with four query parameters. page and parent_service_id are primitives and
     * are always sent, while a null user_email is omitted.
     */
    @GET("users/{user_id}/reviews")
    Call<ResponseUserReview> getUserReviews(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("user_id") int user_id, @Query("page") int page, @Query("user_email") String user_email, @Query("parent_service_id") int parent_service_id);

    /**
     * detail is a RequestBody part, so its content type comes from the caller. photos are added
     * one part per list element, so an empty list adds none.
     */
    @Multipart
    @POST("orders/{order_id}/claims")
    Call<ResponseAddOrderClaims> addOrderClaims(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Part("detail") RequestBody detail, @Part List<MultipartBody.Part> photos);

    /**
     * type is a free-form string sent as given, alongside the two ids.
     */
    @FormUrlEncoded
    @POST("promotion-logs")
    Call<ResponseBasic> savePromotionLog(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("professional_id") int professional_id, @Field("promotion_id") int promotion_id, @Field("type") String type);

    /**
     * Sends the transaction code as a form field, together with the professional and purchase ids.
     */
    @FormUrlEncoded
    @POST("qr-payments/admin-notification")
    Call<ResponseBasic> sendAdminNotification(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("professional_id") int professional_id, @Field("purchase_id") int purchase_id, @Field("transaction_code") String transaction_code);

    /**
     * Each of the four order-progress calls from here on posts the current coordinates as two
     * boxed Double form fields, and a null coordinate is dropped from the body rather than sent.
     */
    @FormUrlEncoded
    @POST("professional/orders/{order_id}/start-travel")
    Call<ResponseBasic> startTravel(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("latitude") Double latitude, @Field("longitude") Double longitude);

    /**
     * Same coordinate form body as startTravel, on the reach-destination path.
     */
    @FormUrlEncoded
    @POST("professional/orders/{order_id}/reach-destination")
    Call<ResponseBasic> reachDestination(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("latitude") Double latitude, @Field("longitude") Double longitude);

    /**
     * Same coordinate form body; the reply is parsed as ResponseCheckIn instead of ResponseBasic.
     */
    @FormUrlEncoded
    @POST("professional/orders/{order_id}/checkin")
    Call<ResponseCheckIn> checkIn(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("latitude") Double latitude, @Field("longitude") Double longitude);

    /**
     * Same coordinate form body; the reply is parsed as ResponseCheckOut.
     */
    @FormUrlEncoded
    @POST("professional/orders/{order_id}/checkout")
    Call<ResponseCheckOut> checkOut(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("latitude") Double latitude, @Field("longitude") Double longitude);

    /**
     * order_id and user_id are always sent, so work_hour, a boxed Double, is the only field that
     * passing null can drop.
     */
    @FormUrlEncoded
    @POST("order-additional-hours")
    Call<ResponseAddOrderAdditionalHours> addOrderAdditionalHours(@Header("Authorization") String authorization, @Header("UserType") String userType, @Field("order_id") int order_id, @Field("user_id") int user_id, @Field("work_hour") Double work_hour);

    /**
     * Bodyless POST; the additional-hours record is identified only by its path id.
     */
    @POST("order-additional-hours/{order_additional_hours_id}/cancel")
    Call<ResponseBasic> cancelOrderAdditionalHours(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_additional_hours_id") int order_additional_hours_id);

    /**
     * The decision travels as the confirm_action string, sent as given; the order is named only in
     * the path.
     */
    @FormUrlEncoded
    @POST("professional/orders/{order_id}/confirm-revise-datetime")
    Call<ResponseConfirmOrderReviseDateTime> confirmOrderReviseDateTime(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_id") int order_id, @Field("confirm_action") String confirm_action);

    /**
     * Same confirm_action form shape as confirmOrderReviseDateTime, but addressed by the
     * additional-hours id instead of the order id.
     */
    @FormUrlEncoded
    @POST("order-additional-hours/{order_additional_hours_id}/confirm")
    Call<ResponseConfirmOrderAdditionalHours> confirmOrderAdditionalHours(@Header("Authorization") String authorization, @Header("UserType") String userType, @Path("order_additional_hours_id") int order_additional_hours_id, @Field("confirm_action") String confirm_action);

    /**
     * user_type is sent as a query parameter in addition to the UserType header; the two are
     * independent arguments, so nothing here keeps them equal.
     */
    @GET("promotions")
    Call<ResponsePromotion> getPromotions(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("user_type") String user_type, @Query("professional_id") int professional_id);

    /**
     * Reads logs using the same three values that savePromotionLog sends, here passed as query
     * parameters.
     */
    @GET("promotion-logs")
    Call<ResponsePromotionLogs> getPromotionLogs(@Header("Authorization") String authorization, @Header("UserType") String userType, @Query("professional_id") int professional_id, @Query("promotion_id") int promotion_id, @Query("type") String type);

    /**
     * Takes only the headers and applies no filters.
     */
    @GET("professional-vaccines/vaccines")
    Call<ResponseVaccine> getVaccines(@Header("Authorization") String authorization, @Header("UserType") String userType);

    /**
     * Sends the survey answers as a JsonObject body; the reply is parsed as ResponseBasic.
     */
    @POST("surveys")
    Call<ResponseBasic> addSurvey(@Header("Authorization") String authorization, @Header("UserType") String userType, @Body JsonObject survey);
}
