/*
 * Wraps a single reward reply: the error flag, a message and one RewardsDto.
 */
package app.rewards

import com.google.gson.annotations.SerializedName

data class RewardResponseDto(
    @SerializedName("error")
    var error: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("reward")
    var reward: RewardsDto? = null,
)
