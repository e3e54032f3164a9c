/*
 * Repository behind the order screens that turns each call into an OrderApiService request and
 * hands back its Result. List and call-log requests read the professional and province ids from
 * UserPreferences on every call. Detail, accept and status calls pick an endpoint by ServiceType
 * and wrap successes in the matching OrderDetailResponse variant. Status updates fetch the current
 * location first and stop with Result.failure if it throws, while checklist, signature and photo
 * calls build multipart parts, and the pre-check-in upload deletes its resolved files when done.
 */
package app.answer

import android.content.Context
import android.location.Location
import android.net.Uri
import app.dto.OrderDetailResponse
import app.location.LocationProvider
import gc.createImagePart
import gc.UriFileResolver
import app.net.toApiError
import app.notification.NotificationStateManager
import app.request.RequestPushOrderStatus
import app.request.RequestPushOrderStatusV2
import com.dorrelix.android.data.remote.api.OrderApiService
import com.dorrelix.android.mUtilities.UserPreferences
import com.dorrelix.android.mResponses.ResponseOrder
import com.dorrelix.android.mResponses.ResponsePreBookingHomePage
import app.selmevio.ResponseDeepCleaningForm
import app.selmevio.ResponseSelmeVioOrderPhotoInit
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ui.order.screen.DropdownField
import ui.order.screen.FormField
import ui.order.screen.MultiSelectQuestion
import ui.order.screen.PickerField
import ui.order.screen.TextInputField

/**
 * Keeps no mutable state of its own, so ids and location are read fresh on each call rather than
 * cached.
 */
class OrderRepositoryImpl constructor(
    applicationContext: Context,
    userHelper: UserPreferences,
    orderApiService: OrderApiService,
    locationProvider: LocationProvider,
    notificationStateManager: NotificationStateManager,

    ) : OrderRepository {
    private val context: Context = applicationContext
    private val userHelper: UserPreferences = userHelper
    private val orderApiService: OrderApiService = orderApiService
    private val locationProvider: LocationProvider = locationProvider
    private val notificationStateManager: NotificationStateManager = notificationStateManager

    /**
     * Other methods read the same "professionalId" key directly instead of going through this
     * method.
     */
    override fun getProfessionalId(): Int {
        return userHelper.getInt("professionalId")
    }

    /**
     * The state is cleared first and the cleared flag is set to true afterwards, so the flag is
     * raised only once clearState has returned.
     */
    override fun resetNotificationState() {
        notificationStateManager.clearState()
        notificationStateManager.setStateCleared(true)
    }

    /**
     * Makes no request; it only raises the new-order flag on NotificationStateManager for whatever
     * observes it.
     */
    override fun refresh() {
        notificationStateManager.setNewOrderComing(true)
    }

    override suspend fun confirmAcceptOrder(
        orderId: Int,
        serviceType: ServiceType,
    ): Result<OrderDetailResponse> {
        return when (serviceType) {
            ServiceType.Medical -> {
                // A Medical failure is returned as is. Only the SelmeVio branch passes the error
                // through ApiErrorMapper.
                orderApiService.confirmAcceptOrder(orderId).map { response ->
                    OrderDetailResponse.MedicalOrderDetail(response)
                }
            }

            ServiceType.SelmeVio -> {
                // A SelmeVio failure is rewrapped as a plain Exception that carries only the
                // mapped message, so callers lose the original throwable type.
                orderApiService.confirmAcceptSelmeVioOrder(orderId).fold(
                    onSuccess = { response ->
                        Result.success(OrderDetailResponse.SelmeVioOrderDetail(response))
                    },
                    onFailure = { t ->
                        val apiError = toApiError(t)
                        Result.failure(Exception(apiError.message))
                    }
                )
            }
        }
    }

    /**
     * Goes to the Medical accept endpoint and returns its raw response type, with no
     * OrderDetailResponse wrapping and no error rewrapping.
     */
    override suspend fun confirmAcceptOrder(orderId: Int) =
        orderApiService.confirmAcceptOrder(orderId)

    override suspend fun fetchOrderDetail(
        orderId: Int,
        serviceType: ServiceType,
    ): Result<OrderDetailResponse> {
        // Both branches wrap only the success value; a failure from either endpoint is returned
        // unchanged, so the caller sees the service's own throwable.
        return when (serviceType) {
            ServiceType.Medical -> {
                orderApiService.getMedicalCompanionDetail(orderId).map { response ->
                    OrderDetailResponse.MedicalOrderDetail(response)
                }
            }

            ServiceType.SelmeVio -> {
                orderApiService.getSelmeVioOrderDetail(orderId).map { response ->
                    OrderDetailResponse.SelmeVioOrderDetail(response)
                }
            }
        }
    }

    /**
     * Passes straight through, returning the Medical detail without the OrderDetailResponse
     * wrapper.
     */
    override suspend fun getMedicalCompanionDetail(orderId: Int) = orderApiService.getMedicalCompanionDetail(orderId)

    /**
     * The block is wrapped in run so that return@run can end it early with the location failure as
     * its value. Only LocationProvider.LocationException is caught; any other exception propagates
     * to the caller.
     */
    override suspend fun updateOrderStatusWithLocation(orderId: Int, orderStatusId: Int) = run {
        val location: Location? = try {
            locationProvider.getCurrentLocation()
        } catch (e: LocationProvider.LocationException) {
            return@run Result.failure(e)
        }
        // If the provider returns null, both coordinates are sent as null and the status request
        // still goes out.
        val data =
            RequestPushOrderStatus(orderStatusId, location?.latitude, location?.longitude)
        orderApiService.updateNextStatusOrder(orderId, data)
    }

    override suspend fun updateOrderStatus(
        orderId: Int,
        status: String,
        serviceType: ServiceType,
    ): Result<OrderDetailResponse> {

        // Location is fetched before the service type is checked, so a LocationException is
        // returned even for Medical orders.
        val location: Location? = try {
            locationProvider.getCurrentLocation()
        } catch (e: LocationProvider.LocationException) {
            return Result.failure(e)
        }
        return when (serviceType) {
            ServiceType.Medical -> {
                // Medical has no status endpoint here, so this branch fails every time once a
                // location lookup has succeeded.
                Result.failure(Exception("There is no service to update"))

            }

            ServiceType.SelmeVio -> {
                val body = RequestPushOrderStatusV2(location?.latitude, location?.longitude)
                // The target status travels as its own argument; the body holds only the
                // coordinates, which may be null.
                orderApiService.updateSelmeVioOrderStatus(orderId, status, body).map { response ->
                    OrderDetailResponse.SelmeVioOrderDetail(response)
                }
            }
        }
    }

    override suspend fun fetchOrders(
        page: Int,
        sortBy: String,
        sortOrder: String,
        orderFilterId: Int?,
    ): Result<ResponseOrder> {
        // The map is mutable so the optional filter can be appended. For example, page 2 with a
        // null filter sends five keys, while a filter of 4 adds "order_filter_id" as "4".
        val params = mutableMapOf(
            "page" to page.toString(),
            "professional_id" to userHelper.getInt("professionalId").toString(),
            "province_id" to userHelper.getInt("provinceId").toString(),
            "sort_by" to sortBy,
            "sort_order" to sortOrder
        )
        orderFilterId?.let {
            params["order_filter_id"] = it.toString()
        }
        return orderApiService.getOrders(params)
    }

    override suspend fun fetchPreBookings(page: Int, limit: Int): Result<ResponsePreBookingHomePage> {
        // Unlike fetchOrders, this sends a fixed set of four keys and no sorting options.
        val params = mapOf(
            "professional_id" to userHelper.getInt("professionalId").toString(),
            "province_id" to userHelper.getInt("provinceId").toString(),
            "page" to page.toString(),
            "limit" to limit.toString()
        )
        return orderApiService.getPreBookings(params)
    }

    override suspend fun fetchCallOrders(): Result<ResponseOrder> {
        return orderApiService.getCallOrders()
    }

    override suspend fun fetchDeepCleaningForm(
        orderId: Int, isPreChecklist: Boolean,
    ): Result<ResponseDeepCleaningForm> {
        // True selects "pre_checklist" and false selects "post_checklist". fetchDeepCleaningPhotos
        // uses the same mapping.
        val checkListType = if (isPreChecklist) "pre_checklist" else "post_checklist"
        return orderApiService.getDeepCleaningForm(
            orderId,
            checkListType
        )
    }

    override suspend fun fetchDeepCleaningPhotos(
        orderId: Int,
        isPreChecklist: Boolean,
    ): Result<ResponseSelmeVioOrderPhotoInit> {
        val checkListType = if (isPreChecklist) "pre_checklist" else "post_checklist"
        return orderApiService.getDeepCleaningPhotos(
            orderId,
            checkListType
        )
    }

    override suspend fun submitDeepCleaningForm(
        orderId: Int,
        formId: Int,
        fields: List<FormField>,
    ) = run {
        // The form id goes as its own text/plain part next to the answers and signature parts.
        val formIdBody =
            formId.toString().toRequestBody("text/plain".toMediaType())
        val answersBody = buildChecklistBody(fields)
        // Signatures are found by field id and cast safely. If a field is absent, is not a
        // PickerField, or has nothing selected, its part is null and the form is still submitted
        // without it.
        val professionalSignature =
            fields.find { it.id == "professional_signature" } as? PickerField
        val professionalSignaturePart =
            professionalSignature?.selectedOption?.let { uri ->
                uri.createImagePart(
                    context,
                    "professional_signature"
                )
            }
        val userSignature = fields.find { it.id == "user_signature" } as? PickerField
        val userSignaturePart = userSignature?.selectedOption?.let { uri ->
            uri.createImagePart(context, "user_signature")
        }
        // The "user_signature" field is the one sent as clientSignature.
        orderApiService.submitDeepCleaningForm(
            orderId = orderId,
            deepCleaningFormId = formIdBody,
            answers = answersBody,
            clientSignature = userSignaturePart,
            professionalSignature = professionalSignaturePart
        )
    }

    // Serialises the answered checklist fields as a JSON text part.
    private fun buildChecklistBody(fields: List<FormField>): RequestBody {
        val answers = mutableListOf<AnswerRequest>()

        fields.forEach { field ->
            val topicId = field.id.toIntOrNull() ?: 0
            when (field) {
                is MultiSelectQuestion -> {
                    // Selected ids must be numeric strings, because toInt throws
                    // NumberFormatException otherwise. For example, id "12" with selections
                    // ["3","5"] yields topic 12 with options [3, 5], and an empty selection adds
                    // nothing.
                    val optionIds = field.selectedIds.map { it.toInt() }
                    if (optionIds.isNotEmpty()) {
                        answers.add(
                            AnswerRequest(
                                topicId = topicId,
                                optionIds = optionIds
                            )
                        )
                    }
                }

                is DropdownField -> {
                    // return@forEach skips only this field when nothing is chosen; the loop
                    // continues with the next field.
                    val optionId = field.value?.toInt() ?: return@forEach
                    answers.add(
                        AnswerRequest(topicId = topicId, optionIds = listOf(optionId))
                    )
                }

                is TextInputField -> {
                    // Whitespace-only text is left out and the rest is stored trimmed, so "  ok "
                    // becomes "ok".
                    if (field.text.isNotBlank()) {
                        answers.add(
                            AnswerRequest(
                                topicId = topicId,
                                answerText = field.text.trim()
                            )
                        )
                    }
                }

                else -> Unit
            }
        }

        // The JSON array is sent with a text/plain media type. If no field produced an answer, an
        // empty array is sent.
        val json = Gson().toJson(answers)
        return json.toRequestBody("text/plain".toMediaType())
    }

    override suspend fun uploadDeepCleaningPhotos(
        orderId: Int,
        formId: Int,
        photos: List<File>,
    ): Result<Unit> {
        val formIdBody = formId.toString().toRequestBody("text/plain".toMediaType())
        // Every file becomes a part under the same "upload_images[]" name. An empty list still
        // makes the call, with only the form id attached.
        val partList = photos.map { file ->
            val mediaType = "image/*".toMediaType()
            MultipartBody.Part.createFormData(
                "upload_images[]",
                file.name,
                file.asRequestBody(mediaType)
            )
        }
        return orderApiService.uploadDeepCleaningPhotos(orderId, formIdBody, partList)
    }

    override suspend fun deleteDeepCleaningPhoto(
        imageId: Int,
        folderName: Int,
    ): Result<Unit> {
        // Both ids are passed unchanged to the service.
        return orderApiService.deleteDeepCleaningPhoto(imageId, folderName)
    }

    override suspend fun uploadPreCheckInPhotos(
        orderId: Int,
        selfieUri: Uri?,
        equipmentUri: Uri?,
        isEquipmentOptional: Boolean,
        serviceType: ServiceType,
    ): Result<Unit> {
        val professionalIdBody = userHelper.getInt("professionalId").toString()
            .toRequestBody("text/plain".toMediaType())
        // A null selfie Uri or one that cannot be resolved fails at once with
        // FileNotFoundException, before the equipment image is looked at.
        val selfieFile = selfieUri?.let { uri ->
            UriFileResolver.resolveFile(context, uri)
        } ?: return Result.failure(FileNotFoundException())
        val equipmentFile = equipmentUri?.let { uri ->
            UriFileResolver.resolveFile(context, uri)
        }

        // When the equipment image is required but missing, the selfie file already resolved is
        // deleted before the method returns the failure.
        if (equipmentFile == null && !isEquipmentOptional) {
            selfieFile.delete()
            return Result.failure(FileNotFoundException())
        }
        val selfiePart = MultipartBody.Part.createFormData(
            "selfie_image",
            selfieFile.name,
            selfieFile.asRequestBody("image/*".toMediaType())
        )
        val equipmentPart = equipmentFile?.let {
            MultipartBody.Part.createFormData(
                "equipment_image",
                it.name,
                it.asRequestBody("image/*".toMediaType())
            )
        }

        // Both endpoints take the same arguments, and the equipment part is passed as null when it
        // is optional and was not given.
        val result = when (serviceType) {
            ServiceType.Medical -> {
                orderApiService.uploadMedicalCompanionServicePreCheckInPhotos(
                    orderId,
                    professionalIdBody,
                    selfiePart,
                    file2 = equipmentPart
                )
            }

            ServiceType.SelmeVio -> {

                orderApiService.uploadCleaningOrderPreCheckInPhotos(
                    orderId,
                    professionalIdBody,
                    selfiePart,
                    file2 = equipmentPart
                )
            }
        }

        // Remove the resolved files once the upload has finished.
        selfieFile.delete()
        // The files are deleted whether the upload succeeded or failed, and the service's Result
        // is then returned.
        equipmentFile?.delete()
        return result
    }

    /**
     * The professional id is read from preferences at call time and sent with the order id and
     * call type.
     */
    override suspend fun addProfessionalCallLog(orderId: Int, callType: String) =
        orderApiService.addProfessionalCallLog(
            orderId,
            userHelper.getInt("professionalId"),
            callType
        )

    /**
     * A pass-through; its Result type is whatever the service returns.
     */
    override suspend fun generateCustomerAISummary(orderId: Int) =
        orderApiService.generateCustomerAISummary(orderId)


}
