package ui.order.components

import app.dto.DestinationDto
import app.dto.UserPlaceDto

/**
 * A destination group with its type image, Thai and English names and the destinations in it.
 */
data class DestinationBox (
    val id: Int,
    val type: String,
    val typeImgUrl: String?,
    val nameTh: String?,
    val nameEn: String?,
    val destinations: List<Pair<DestinationDto, UserPlaceDto?>>,
)
