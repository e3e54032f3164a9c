package app.rewards

import app.enums.RewardInfoModel
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import app.utils.DateTimeParser

@Serializable
data class RewardsDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title_th") val titleTh: String? = null,
    @SerializedName("title_en") val titleEn: String? = null,
    @SerializedName("subtitle_th") val subtitleTh: String? = null,
    @SerializedName("subtitle_en") val subtitleEn: String? = null,
    @SerializedName("brand_image_url") val brandImageUrl: String? = null,
    @SerializedName("content_th") val contentTh: String? = null,
    @SerializedName("content_en") val contentEn: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("thumbnail_image_url") val thumbnailImageUrl: String? = null,
    @SerializedName("points") val points: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("delivery_info_type") val deliveryInfoType: String? = null,
    @SerializedName("discount_amount") val discountAmount: String? = null,
    @SerializedName("service_id") val serviceId: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("user_type") val userType: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("wogi_product_id") val wogiProductId: String? = null,
    @SerializedName("wogi_product_price") val wogiProductPrice: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("deleted_at") val deletedAt: String? = null,
    @SerializedName("remaining_count") val remainingCount: String? = null
) {
    fun toDomain(): RewardInfoModel {
        return RewardInfoModel(
            id = id,
            endDate = endDate?.let {
                // Only a non-null endDate reaches the parser; a missing date stays null in the
                // model.
                DateTimeParser.parseLocalDateTime(it)
            },
            name = titleTh,
            description = contentTh,
            point = points?.toDouble()?.toInt() ?: 0,
            imgUrl = imageUrl,
            thumbnailUrl = thumbnailImageUrl,
            brandImgUrl = brandImageUrl,
            brandName = subtitleTh
        )
    }
}
