/*
 * Gson-mapped response carrying a message, an error flag and a professional reward, all nullable.
 */
package app.shipping.dto

import app.rewards.ProfessionalRewardsItem
import com.google.gson.annotations.SerializedName

data class SpecifyShippingAddressDto(
	@SerializedName("message")
	val message: String? = null,

	@SerializedName("error")
	val error: Boolean? = null,

	@SerializedName("professional_reward")
	val professionalReward: ProfessionalRewardsItem? = null
)
