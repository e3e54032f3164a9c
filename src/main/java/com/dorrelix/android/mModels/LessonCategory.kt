/*
 * Gson model of a lesson category, mapping snake_case JSON keys to properties. Missing keys stay
 * null, or 0 for the integer fields.
 */
package com.dorrelix.android.mModels

import com.google.gson.annotations.SerializedName

data class LessonCategory(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("total_duration") var totalDuration: Double? = null,
    @SerializedName("total_lessons") var totalLessons: Int = 0,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null
)
