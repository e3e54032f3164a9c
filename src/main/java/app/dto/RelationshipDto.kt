package app.dto

import tl.c_2

/**
 * Only nameTh is exposed; id and nameEn default to null and stay private.
 */
data class RelationshipDto(
    @c_2("id")
    private val id: Int? = null,
    @c_2("name_en")
    private val nameEn: String? = null,
    @c_2("name_th")
    private val nameTh: String? = null
) {
    fun getNameTh(): String? = nameTh
}
