/*
 * Gson model of one lesson: each property takes its value from the snake_case JSON key named in
 * its annotation. Every parameter has a default, so absent keys leave null, or 0 for id.
 */
package com.dorrelix.android.mModels

import com.google.gson.annotations.SerializedName

data class Lesson(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("detail") var detail: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("video_url") var videoUrl: String? = null,
    @SerializedName("video_screenshot_url") var videoScreenshotUrl: String? = null,
    @SerializedName("duration") var duration: Double? = null,
    @SerializedName("summary") var summary: String? = null
)
