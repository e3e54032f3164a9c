/*
 * Declares the data calls for a professional's orders. Most of them suspend and wrap their answer
 * in Result, so callers branch on success or failure instead of catching exceptions. Calls that
 * take a ServiceType return the shared OrderDetailResponse for either kind of order. The
 * one-argument confirmAcceptOrder, getMedicalCompanionDetail and updateOrderStatusWithLocation
 * return ResponseOrderDetail instead.
 */
package app.answer

import android.net.Uri
import app.dto.CustomerAISummaryDto
import app.dto.OrderDetailResponse
import app.dto.ResponseOrderDetail
import app.selmevio.ResponseDeepCleaningForm
import app.selmevio.ResponseSelmeVioOrderPhotoInit
import com.dorrelix.android.mResponses.ResponseOrder
import com.dorrelix.android.mResponses.ResponsePreBookingHomePage
import com.dorrelix.android.mResponses.ResponseProfessionalCallLog
import java.io.File
import ui.order.screen.FormField

/**
 * Orders of the signed-in professional: lists, medical-companion and deep-cleaning details, status
 * changes, checklists, photos and pre-check-in photos. Every call reports failure through Result.
 */
interface OrderRepository {
    /**
     * This is a plain function, not a suspend function, so it can be called outside a coroutine.
     */
    fun getProfessionalId(): Int

    fun resetNotificationState()

    /**
     * A pushed order arrived: flags a new order, so the home screen shows its banner and reloads.
     */
    fun refresh()

    suspend fun confirmAcceptOrder(orderId: Int, serviceType: ServiceType): Result<OrderDetailResponse>

    /**
     * This overload drops the ServiceType and returns ResponseOrderDetail rather than the shared
     * OrderDetailResponse.
     */
    suspend fun confirmAcceptOrder(orderId: Int): Result<ResponseOrderDetail>

    suspend fun fetchOrderDetail(orderId: Int, serviceType: ServiceType): Result<OrderDetailResponse>

    suspend fun getMedicalCompanionDetail(orderId: Int): Result<ResponseOrderDetail>

    suspend fun updateOrderStatusWithLocation(orderId: Int, orderStatusId: Int): Result<ResponseOrderDetail>

    suspend fun updateOrderStatus(orderId: Int, status: String, serviceType: ServiceType): Result<OrderDetailResponse>

    /**
     * orderFilterId is nullable, so callers can leave the filter out.
     */
    suspend fun fetchOrders(page: Int, sortBy: String, sortOrder: String, orderFilterId: Int?): Result<ResponseOrder>

    suspend fun fetchPreBookings(page: Int, limit: Int): Result<ResponsePreBookingHomePage>

    suspend fun fetchCallOrders(): Result<ResponseOrder>

    /**
     * isPreChecklist picks the pre-check-in form when true.
     */
    suspend fun fetchDeepCleaningForm(orderId: Int, isPreChecklist: Boolean): Result<ResponseDeepCleaningForm>

    suspend fun fetchDeepCleaningPhotos(orderId: Int, isPreChecklist: Boolean): Result<ResponseSelmeVioOrderPhotoInit>

    /**
     * formId is the id of the fetched form, as held in ChecklistFormState.id. Result<Unit> carries
     * no data, so a success only signals that the submit went through.
     */
    suspend fun submitDeepCleaningForm(orderId: Int, formId: Int, fields: List<FormField>): Result<Unit>

    suspend fun uploadDeepCleaningPhotos(orderId: Int, formId: Int, photos: List<File>): Result<Unit>

    suspend fun deleteDeepCleaningPhoto(imageId: Int, folderName: Int): Result<Unit>

    /**
     * Both photo Uris are nullable, so either one may be missing from the call.
     */
    suspend fun uploadPreCheckInPhotos(
        orderId: Int,
        selfieUri: Uri?,
        equipmentUri: Uri?,
        isEquipmentOptional: Boolean,
        serviceType: ServiceType,
    ): Result<Unit>

    suspend fun addProfessionalCallLog(orderId: Int, callType: String): Result<ResponseProfessionalCallLog>

    suspend fun generateCustomerAISummary(orderId: Int): Result<CustomerAISummaryDto>
}
