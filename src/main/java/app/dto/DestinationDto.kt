package app.dto

import tl.c_2

/**
 * Every field defaults to null, so callers must handle any missing value.
 */
data class DestinationDto(
    @c_2("name_en") val nameEn: String? = null,
    @c_2("name_th") val nameTh: String? = null,
    @c_2("image_url") val imageUrl: String? = null,
)
