/*
 * Holds a person who receives a service, as read from JSON with snake_case keys. It covers contact
 * details, body measurements, date of birth, an emergency contact and their relationship to the
 * user, both as a nested object and as an id.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null, so any key that is missing from the JSON stays
 * null.
 */
data class UserServiceRecipientDto(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("height")
    val height: Int? = null,

    @SerializedName("weight")
    val weight: Int? = null,

    @SerializedName("user_id")
    val userId: Int? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("relationship")
    val relationship: RelationshipDto? = null,

    @SerializedName("date_of_birth")
    val dateOfBirth: String? = null,

    @SerializedName("emergency_contact_name")
    val emergencyContactName: String? = null,

    @SerializedName("emergency_contact_phone")
    val emergencyContactPhone: String? = null,

    @SerializedName("user_service_recipient_relationship_id")
    val userServiceRecipientRelationshipId: Int? = null
)
