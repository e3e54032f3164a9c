package app.dto

import tl.c_2

/**
 * Defaults to false when absent, and the property name differs from its annotated key.
 */
data class BuildingTypeOptionConfigDto(
    @c_2("display_bedroom_bathroom_selection")
    private val requiredRoomCount: Boolean = false
)
