package app.dto

import tl.c_2

/**
 * Every field defaults to null. Only id, nameTh and topic have getters, so the amounts, the
 * percent and config cannot be read from outside.
 */
data class OtherCostItem(
    @c_2("id")
    private val id: Int? = null,
    @c_2("deep_cleaning_topic_id")
    private val deepCleaningTopicId: Int? = null,
    @c_2("name_th")
    private val nameTh: String? = null,
    @c_2("name_en")
    private val nameEn: String? = null,
    @c_2("cost_amount")
    private val costAmount: Int? = null,
    @c_2("cost_percent")
    private val costPercent: Int? = null,
    @c_2("topic")
    private val topic: CostItemTopic? = null,
    @c_2("config")
    private val config: CostItemConfig? = null
) {
    fun getId(): Int? = id
    fun getNameTh(): String? = nameTh
    fun getTopic(): CostItemTopic? = topic
}
