/*
 * Declares the Retrofit endpoints for a professional's orders: order and call-order lists, call
 * logs, pre-bookings, medical companion orders, customer AI summaries, pre-check-in photos, and
 * deep cleaning orders with their photos and forms. Every method is a suspend call whose outcome
 * comes back wrapped in Result. Order-scoped endpoints put the order id into the URL path. Uploads
 * use multipart bodies, and the call log uses form fields.
 */
package com.dorrelix.android.data.remote.api

import app.selmevio.ResponseSelmeVioOrderPhotoInit
import app.selmevio.ResponseDeepCleaningForm
import app.dto.CustomerAISummaryDto
import app.dto.ResponseSelmeVioOrderDetail
import app.dto.ResponseOrderDetail
import app.request.RequestPushOrderStatus
import app.request.RequestPushOrderStatusV2
import com.dorrelix.android.mResponses.ResponseOrder
import com.dorrelix.android.mResponses.ResponsePreBookingHomePage
import com.dorrelix.android.mResponses.ResponseProfessionalCallLog
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderApiService {

    // ================== Order ==================
    @GET("professional/orders")
    suspend fun getOrders(@QueryMap options: Map<String, String>): Result<ResponseOrder>

    /**
     * Form-encoded, so the three values travel as URL-encoded fields in the request body rather
     * than in the query string.
     */
    @FormUrlEncoded
    @POST("professional-call-logs")
    suspend fun addProfessionalCallLog(
        @Field("order_id") orderId: Int,
        @Field("professional_id") professionalId: Int,
        @Field("tel") tel: String
    ): Result<ResponseProfessionalCallLog>

    /**
     * Takes no parameters and returns the same ResponseOrder shape as getOrders.
     */
    @GET("professional/call-orders")
    suspend fun getCallOrders(): Result<ResponseOrder>

    // ================== Pre-Booking ==================
    @GET("pre-bookings")
    suspend fun getPreBookings(@QueryMap options: Map<String, String>): Result<ResponsePreBookingHomePage>

    // ================== Medical Companion ==================
    @GET("professional/medical-companions/orders/{order_id}")
    suspend fun getMedicalCompanionDetail(
        @Path("order_id") orderId: Int
    ): Result<ResponseOrderDetail>

    /**
     * Accepting needs no body; the reply is a ResponseOrderDetail, the same type the detail GET
     * returns.
     */
    @POST("professional/medical-companions/orders/{order_id}/confirm")
    suspend fun confirmAcceptOrder(
        @Path("order_id") orderId: Int
    ): Result<ResponseOrderDetail>

    /**
     * The next status travels in the RequestPushOrderStatus body, unlike the deep cleaning status
     * call, which puts the status name in the URL.
     */
    @POST("professional/medical-companions/orders/{order_id}/status")
    suspend fun updateNextStatusOrder(
        @Path("order_id") orderId: Int,
        @Body body: RequestPushOrderStatus
    ): Result<ResponseOrderDetail>

    /**
     * Posts to the same path as the cleaning-order upload; file1 is always sent, while a null
     * file2 is left out of the multipart body by Retrofit.
     */
    @Multipart
    @POST("professional/orders/{order_id}/pre-checkin-photos")
    suspend fun uploadMedicalCompanionServicePreCheckInPhotos(
        @Path("order_id") orderId: Int?,
        @Part("professional_id") professionalId: RequestBody,
        @Part file1: MultipartBody.Part,
        @Part file2: MultipartBody.Part?
    ): Result<Unit>

    // ================== (AI) ==================
    @GET("/users/{id}/ai-summary")
    suspend fun generateCustomerAISummary(
        @Path("id") id: Int
    ): Result<CustomerAISummaryDto>

    // ================== Cleaning Order ==================
    @Multipart
    @POST("professional/orders/{order_id}/pre-checkin-photos")
    suspend fun uploadCleaningOrderPreCheckInPhotos(
        @Path("order_id") orderId: Int,
        @Part("professional_id") professionalId: RequestBody,
        @Part file1: MultipartBody.Part,
        @Part file2: MultipartBody.Part?
    ): Result<Unit>

    // ================== Deep Cleaning ==================
    @GET("professional/deep-cleaning/orders/{order_id}")
    suspend fun getSelmeVioOrderDetail(
        @Path("order_id") orderId: Int
    ): Result<ResponseSelmeVioOrderDetail>

    /**
     * Same pattern as the medical companion confirm: no body, with the order id only in the path.
     */
    @POST("professional/deep-cleaning/orders/{order_id}/confirm")
    suspend fun confirmAcceptSelmeVioOrder(
        @Path("order_id") orderId: Int
    ): Result<ResponseSelmeVioOrderDetail>

    /**
     * The status_name segment is filled from statusId, so the endpoint changes per status: orderId
     * 42 with statusId "start" posts to professional/orders/42/start. Retrofit percent-encodes the
     * value, so a slash in it does not add a path segment.
     */
    @POST("professional/orders/{order_id}/{status_name}")
    suspend fun updateSelmeVioOrderStatus(
        @Path("order_id") orderId: Int,
        @Path("status_name") statusId: String,
        @Body body: RequestPushOrderStatusV2
    ): Result<ResponseSelmeVioOrderDetail>

    /**
     * The photo type goes in the query string here, while the upload call identifies it through a
     * photo_type_id multipart part.
     */
    @GET("professional/orders/{order_id}/deep-cleaning-photos/init")
    suspend fun getDeepCleaningPhotos(
        @Path("order_id") orderId: Int,
        @Query("photo_type") photoType: String
    ): Result<ResponseSelmeVioOrderPhotoInit>

    /**
     * Each part in orderPhotos is added to the multipart body beside photo_type_id; an empty list
     * sends only the type id.
     */
    @Multipart
    @POST("professional/orders/{order_id}/deep-cleaning-photos")
    suspend fun uploadDeepCleaningPhotos(
        @Path("order_id") orderId: Int,
        @Part("photo_type_id") photoTypeId: RequestBody,
        @Part orderPhotos: List<MultipartBody.Part>
    ): Result<Unit>

    /**
     * Both ids are path segments: order 7 and photo 3 give DELETE
     * professional/orders/7/deep-cleaning-photos/3.
     */
    @DELETE("professional/orders/{order_id}/deep-cleaning-photos/{photo_id}")
    suspend fun deleteDeepCleaningPhoto(
        @Path("order_id") orderId: Int,
        @Path("photo_id") photoId: Int
    ): Result<Unit>

    /**
     * The form is chosen by form_type in the query; submitDeepCleaningForm posts to the same path
     * with a deep_cleaning_form_id part.
     */
    @GET("professional/orders/{order_id}/deep-cleaning-form")
    suspend fun getDeepCleaningForm(
        @Path("order_id") orderId: Int,
        @Query("form_type") formType: String
    ): Result<ResponseDeepCleaningForm>

    /**
     * The answers are sent as a single RequestBody part whose encoding is set by the caller;
     * either signature may be null, and Retrofit then omits it.
     */
    @Multipart
    @POST("professional/orders/{order_id}/deep-cleaning-form")
    suspend fun submitDeepCleaningForm(
        @Path("order_id") orderId: Int,
        @Part("deep_cleaning_form_id") deepCleaningFormId: RequestBody,
        @Part("answers") answers: RequestBody,
        @Part clientSignature: MultipartBody.Part?,
        @Part professionalSignature: MultipartBody.Part?
    ): Result<Unit>
}
