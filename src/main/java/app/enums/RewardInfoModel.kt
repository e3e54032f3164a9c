/*
 * Immutable value for one reward and its delivery, with every field nullable; rewardStatus and
 * shippingStatus default to PENDING and point defaults to 0.
 */
package app.enums

import java.time.LocalDateTime

data class RewardInfoModel(
    val id: Int? = null,
    val createdAt: LocalDateTime? = null,
    val endDate: LocalDateTime? = null,
    val expiredDate: LocalDateTime? = null,
    val usedAt: LocalDateTime? = null,
    val redeemAt: LocalDateTime? = null,
    val name: String? = null,
    val description: String? = null,
    val point: Int? = 0,
    val rewardStatus: VoucherStatus? = VoucherStatus.PENDING,
    val rewardType: DiscountType? = null,
    val imgUrl: String? = null,
    val thumbnailUrl: String? = null,
    val brandImgUrl: String? = null,
    val brandName: String? = null,
    val pageUrl: String? = null,
    val deliveryAddress: String? = null,
    val shippingStatus: ShipmentStatus? = ShipmentStatus.PENDING,
    val shippedDate: LocalDateTime? = null
) {
    /**
     * Evaluated once at construction using identity (===), so null or any other status gives
     * false; being outside the constructor, it is left out of equals, hashCode and copy.
     */
    val used = rewardStatus === VoucherStatus.USED
}
