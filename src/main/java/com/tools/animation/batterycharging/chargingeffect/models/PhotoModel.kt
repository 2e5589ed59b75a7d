package com.tools.animation.batterycharging.chargingeffect.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * One theme from the API. Moshi finds PhotoModelJsonAdapter by name through the annotation; only
 * categoryCode and viewType have defaults, as the adapter's mask bits expect.
 */
@JsonClass(generateAdapter = true)
data class PhotoModel(
    val id: Int,
    val categoryCode: String = "",
    val previewAnimation: String,
    val lottieFilesPreview: String,
    val path: String,
    val premium: Int,
    val isCreator: Boolean,
    val type: String,
    val viewType: Int = 0
) : Serializable
