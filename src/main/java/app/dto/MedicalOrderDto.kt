package app.dto

import com.dorrelix.android.mModels.Service
import com.dorrelix.android.mModels.User
import tl.c_2
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class MedicalOrderDto(
    @c_2("id") val id: Int? = null,
    @c_2("code") val code: String? = null,
    @c_2("user_id") val userId: Int? = null,
    @c_2("work_hour") val workHour: Double? = null,
    @c_2("cleaning_date") val serviceDate: String? = null,
    @c_2("confirm_cleaning_date") val confirmServiceDate: String? = null,
    @c_2("complete_cleaning_date") val completeServiceDate: String? = null,
    @c_2("cancel_cleaning_date") val cancelServiceDate: String? = null,
    @c_2("selected_professional_id") val selectedProfessionalId: Int? = null,
    @c_2("professional_id") val professionalId: Int? = null,
    @c_2("professional_income") val professionalIncome: Double? = null,
    @c_2("status") val status: Int? = null,
    @c_2("cancel") val cancel: Int? = null,
    @c_2("paid_status") val paidStatus: Int? = null,
    @c_2("created_at") val createdAt: String? = null,
    @c_2("order_code") val orderCode: String? = null,
    @c_2("time_range") val timeRange: String? = null,
    @c_2("order_service_recipient_history") val orderServiceRecipientHistory: OrderServiceRecipientHistoryDto? = null,
    @c_2("order_status_history") val orderStatusHistory: List<OrderStatusHistoryDto>? = null,
    @c_2("user") val user: User? = null,
    @c_2("service") val service: Service? = null,
) {
    /**
     * True when selectedProfessionalId is 0 or equals the given id. A null selectedProfessionalId
     * never matches.
     */
    fun isAvailableFor(professionalId: Int): Boolean =
        (selectedProfessionalId == 0) || matchesSelectedProfessional(professionalId)

    /**
     * Status must be exactly 1, and a null status gives false. Also needs a matching professional
     * and a reached service date.
     */
    fun isActiveFor(professionalId: Int): Boolean =
        status == 1 && matchesSelectedProfessional(professionalId) && isServiceDateReached()

    fun matchesSelectedProfessional(professionalId: Int): Boolean =
        selectedProfessionalId == professionalId

    /**
     * Same-day counts as reached. Compares against today's date in the system default time zone.
     */
    fun isServiceDateReached(): Boolean {
        val today = LocalDate.now()
        // A null serviceDate yields false rather than an exception.
        val serviceLocalDate = serviceDate?.let {
            // The string must include the time part, as in "yyyy-MM-dd HH:mm:ss". A date-only
            // string throws DateTimeParseException, and the time is then dropped.
            LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
        return serviceLocalDate != null && (
            today.isEqual(serviceLocalDate) ||
                today.isAfter(serviceLocalDate)
            )
    }
}
