/*
 * Gson mapping of a promotion entry; the image_sm key is read into imageUrl.
 */
package app.rewards

import com.google.gson.annotations.SerializedName

data class PromotionDto(

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("name")
	var name: String? = null,

	@field:SerializedName("page_url")
	var pageUrl: String? = null,

	@field:SerializedName("image_sm")
	var imageUrl: String? = null,
)
