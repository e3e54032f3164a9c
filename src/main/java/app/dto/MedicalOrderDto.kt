/*
 * Gson-mapped order record with rules that decide which professional may see or work on the order.
 * Its date fields are read from cleaning_* JSON keys. isAvailableFor and isActiveFor both build on
 * matchesSelectedProfessional. isActiveFor also needs status 1 and a true isServiceDateReached.
 * isServiceDateReached reads the clock and the serviceDate string, so its answer can change from
 * one day to the next.
 */
package app.dto

import com.dorrelix.android.mModels.Service
import com.dorrelix.android.mModels.User
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class MedicalOrderDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("work_hour") val workHour: Double? = null,
    @SerializedName("cleaning_date") val serviceDate: String? = null,
    @SerializedName("confirm_cleaning_date") val confirmServiceDate: String? = null,
    @SerializedName("complete_cleaning_date") val completeServiceDate: String? = null,
    @SerializedName("cancel_cleaning_date") val cancelServiceDate: String? = null,
    @SerializedName("selected_professional_id") val selectedProfessionalId: Int? = null,
    @SerializedName("professional_id") val professionalId: Int? = null,
    @SerializedName("professional_income") val professionalIncome: Double? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("cancel") val cancel: Int? = null,
    @SerializedName("paid_status") val paidStatus: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("order_code") val orderCode: String? = null,
    @SerializedName("time_range") val timeRange: String? = null,
    @SerializedName("order_service_recipient_history") val orderServiceRecipientHistory: OrderServiceRecipientHistoryDto? = null,
    @SerializedName("order_status_history") val orderStatusHistory: List<OrderStatusHistoryDto>? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("service") val service: Service? = null,
) {
    // A selectedProfessionalId of 0 opens the order to any professional. With 0, every id returns
    // true; with 7, only 7 does. A null selectedProfessionalId matches no professional.
    fun isAvailableFor(professionalId: Int): Boolean =
        (selectedProfessionalId == 0) || matchesSelectedProfessional(professionalId)

    fun isActiveFor(professionalId: Int): Boolean =
        status == 1 && matchesSelectedProfessional(professionalId) && isServiceDateReached()

    fun matchesSelectedProfessional(professionalId: Int): Boolean =
        selectedProfessionalId == professionalId

    // Compares calendar dates only, using the system default time zone, so the time part of
    // serviceDate is dropped. A null serviceDate gives false, while a string that does not fit the
    // pattern makes parse throw.
    fun isServiceDateReached(): Boolean {
        val today = LocalDate.now()
        val serviceLocalDate = serviceDate?.let {
            LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
        return serviceLocalDate != null && (
            today.isEqual(serviceLocalDate) ||
                today.isAfter(serviceLocalDate)
            )
    }
}
