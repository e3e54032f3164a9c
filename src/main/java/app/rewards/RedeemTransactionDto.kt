/*
 * Gson mapping of a redeem response, carrying an error flag, a message and the resulting reward
 * records.
 */
package app.rewards

import com.google.gson.annotations.SerializedName

data class RedeemTransactionDto(

	@SerializedName("error")
	val error: Boolean? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("professional_rewards")
	val professionalRewards: List<ProfessionalRewardsItem>? = null
)
