/*
 * Describes one reward decoded from JSON: paired Thai and English title, subtitle and content
 * texts, full and thumbnail images, a points value, type and delivery-info fields, a service id, a
 * product id and price, an end date and record timestamps, a status, a position and a remaining
 * count.
 */
package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * Points, discount amount, service id, product price and every date arrive as strings, so any
 * arithmetic or comparison on them needs parsing first. Each text comes as a _th and an _en field,
 * and nothing here picks one by locale, so the caller chooses which to show.
 */
data class RewardDto(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title_th")
    var titleTh: String? = null,
    @SerializedName("title_en")
    var titleEn: String? = null,
    @SerializedName("subtitle_th")
    var subtitleTh: String? = null,
    @SerializedName("subtitle_en")
    var subtitleEn: String? = null,
    @SerializedName("content_th")
    var contentTh: String? = null,
    @SerializedName("content_en")
    var contentEn: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("thumbnail_image_url")
    var thumbnailImageUrl: String? = null,
    @SerializedName("points")
    var points: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("delivery_info_type")
    var deliveryInfoType: String? = null,
    @SerializedName("discount_amount")
    var discountAmount: String? = null,
    @SerializedName("service_id")
    var serviceId: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("position")
    var position: Int? = null,
    @SerializedName("wogi_product_id")
    var wogiProductId: String? = null,
    @SerializedName("wogi_product_price")
    var wogiProductPrice: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("deleted_at")
    var deletedAt: String? = null,
    @SerializedName("remaining_count")
    var remainingCount: Int? = null,
)
