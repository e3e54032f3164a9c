/*
 * Holds one redeemed reward record as read by Gson and turns it into a RewardInfoModel through
 * toModel. toModel works out the voucher status, reward type, points, shipping status and shipped
 * date, then copies the dates and reward details across. The status is picked by priority: a
 * failed order first, then expiry, then use, then readiness, and otherwise pending.
 */
package app.rewards

import app.enums.DiscountType
import app.enums.RewardInfoModel
import app.enums.ShipmentStatus
import app.enums.VoucherStatus
import app.utils.DateTimeParser
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class ProfessionalRewardsItem(

	@SerializedName("reward")
	val reward: RewardsDto? = null,

	@SerializedName("page_url")
	val pageUrl: String? = null,

	@SerializedName("redeemed_at")
	val redeemedAt: String? = null,

	@SerializedName("year")
	val year: Any? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("remark")
	val remark: Any? = null,

	@SerializedName("professional_id")
	val professionalId: Int? = null,

	@SerializedName("wogi_order_status")
	val wogiOrderStatus: Any? = null,

	@SerializedName("expire_date")
	val expireDate: String? = null,

	@SerializedName("shipped")
	val shipped: Int? = null,

	@SerializedName("shipped_at")
	val shippedAt: String? = null,

	@SerializedName("month")
	val month: Any? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("is_used")
	val isUsed: Int? = null,

	@SerializedName("used_at")
	val usedAt: String? = null,

	@SerializedName("wogi_order_id")
	val wogiOrderId: Any? = null,

	@SerializedName("reward_id")
	val rewardId: Int? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("delivery_address")
	val deliveryAddress: String? = null
) {
	fun toModel(): RewardInfoModel {
		var voucherStatus = VoucherStatus.PENDING
		// Counts as expired only when the parsed expiry is strictly before midnight today, so a
		// voucher expiring later today is still live. A missing or unparseable expire date gives
		// false.
		val isExpiredEarly = this.expireDate?.let { expiredDate -> DateTimeParser.parse(expiredDate)?.isBefore(LocalDate.now().atStartOfDay()) == true } ?: false

		// A missing or unrecognised type leaves rewardType null. Such a reward can then become
		// READY only through a "successful" order status.
		val rewardType = when (this.reward?.type) {
			"physical_item" -> DiscountType.PHYSICAL_ITEM
			"wogi_voucher" -> DiscountType.WOGI_VOUCHER
			"percentage_discount" -> DiscountType.PERCENTAGE_DISCOUNT
			else -> null
		}
		// wogiOrderStatus is typed Any?, so only a String equal to "failed" matches. A failed
		// order outranks both expiry and use.
		if (this.wogiOrderStatus == "failed") {
			voucherStatus = VoucherStatus.FAILED
		} else {
			if (isExpiredEarly) {
				voucherStatus = VoucherStatus.EXPIRED
			} else if (this.isUsed == 1) {
				voucherStatus = VoucherStatus.USED
			} else if (rewardType == DiscountType.PERCENTAGE_DISCOUNT || this.wogiOrderStatus == "successful" || rewardType == DiscountType.PHYSICAL_ITEM) {
				voucherStatus = VoucherStatus.READY
			}
		}

		// Points go through Double and are truncated to Int, so 12.7 becomes 12. A missing reward
		// or missing points gives 0.
		val point = if (this.reward != null) this.reward.points?.toDouble()?.toInt() ?: 0 else 0

		// Any shipped value other than 1, null included, reports PENDING.
		val shipmentStatus = if (this.shipped == 1) ShipmentStatus.SHIPPED else ShipmentStatus.PENDING

		// shippedAt must match this exact pattern. Unlike the other dates, a different format
		// throws here instead of going through DateTimeParser.
		val date = this.shippedAt?.let { shippedAt -> LocalDateTime.parse(shippedAt, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) }

		// endDate and redeemAt are passed to DateTimeParser.parse without the null guard the other
		// dates use.
		return RewardInfoModel(
			id = this.id,
			createdAt = this.createdAt?.let { DateTimeParser.parse(it) },
			endDate = DateTimeParser.parse(this.reward?.endDate),
			expiredDate = this.expireDate?.let { DateTimeParser.parse(it) },
			usedAt = this.usedAt?.let { DateTimeParser.parse(it) },
			redeemAt = DateTimeParser.parse(this.redeemedAt),
			name = this.reward?.titleTh,
			description = this.reward?.contentTh,
			point = point,
			rewardStatus = voucherStatus,
			rewardType = rewardType,
			imgUrl = this.reward?.imageUrl,
			thumbnailUrl = this.reward?.thumbnailImageUrl,
			brandImgUrl = this.reward?.brandImageUrl,
			brandName = this.reward?.subtitleTh,
			pageUrl = this.pageUrl ?: "",
			deliveryAddress = this.deliveryAddress,
			shippingStatus = shipmentStatus,
			shippedDate = date
		)
	}

}
