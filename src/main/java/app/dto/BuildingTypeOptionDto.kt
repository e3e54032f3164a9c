package app.dto

import tl.c_2

/**
 * photoTypes defaults to an empty list, not null; only nameTh is exposed.
 */
data class BuildingTypeOptionDto(
    @c_2("id")
    private val id: Int? = null,
    @c_2("name_th")
    private val nameTh: String? = null,
    @c_2("name_en")
    private val nameEn: String? = null,
    @c_2("photo_types")
    private val photoTypes: List<Any> = emptyList(),
    @c_2("config")
    private val config: BuildingTypeOptionConfigDto? = null
) {
    fun getNameTh(): String? = nameTh
}
