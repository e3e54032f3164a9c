package app.dto

/**
 * Sealed interface that represents the different types
 * of order detail responses based on order type.
 */
sealed interface OrderDetailResponse {
    /**
     * Wrapper for medical clean order detail responses.
     *
     * @property rawResponse The original response data, or null if unavailable
     */
    data class MedicalOrderDetail(val rawResponse: ResponseOrderDetail?) : OrderDetailResponse

    /**
     * Wrapper for deep cleaning order detail responses.
     *
     * @property rawResponse The original response data, or null if unavailable
     */
    data class SelmeVioOrderDetail(val rawResponse: ResponseSelmeVioOrderDetail?) : OrderDetailResponse
}
