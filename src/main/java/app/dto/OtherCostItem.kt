/*
 * Gson model for an extra cost item with ids, Thai and English names, both an amount and a percent
 * field, a nested topic and a config. Only the id, Thai name and topic have getters.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OtherCostItem(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("deep_cleaning_topic_id")
    private val deepCleaningTopicId: Int? = null,
    @SerializedName("name_th")
    private val nameTh: String? = null,
    @SerializedName("name_en")
    private val nameEn: String? = null,
    @SerializedName("cost_amount")
    private val costAmount: Int? = null,
    @SerializedName("cost_percent")
    private val costPercent: Int? = null,
    @SerializedName("topic")
    private val topic: CostItemTopic? = null,
    @SerializedName("config")
    private val config: CostItemConfig? = null
) {
    fun getId(): Int? = id
    fun getNameTh(): String? = nameTh
    /**
     * Callers reach the topic's form name through this nullable chain, so both links need null
     * checks.
     */
    fun getTopic(): CostItemTopic? = topic
}
