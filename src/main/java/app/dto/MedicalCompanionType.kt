package app.dto

import tl.c_2

/**
 * Each constant is matched by its annotated string, so renaming a constant does not change that
 * string.
 */
enum class MedicalCompanionType {
    @c_2("medical_companion_pickup_dropoff")
    PICK_UP_DROP_OFF,
    @c_2("medical_companion_hospital")
    HOSPITAL
}
