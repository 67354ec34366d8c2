/*
 * Holds the extra feedback details. Device and OS level are read from the running phone.
 */
package api.requests

import android.os.Build

import com.google.gson.annotations.SerializedName

/**
 * Each default is computed when the object is built, so `device` and `platformVersion` describe
 * the phone sending the feedback.
 */
data class FeedbackAdditionalData(
    @SerializedName("category")
    val category: String = "normal",
    @SerializedName("platform")
    val platform: String = "Android",
    @SerializedName("app_version")
    val appVersion: String = "3.2.7",
    @SerializedName("device")
    val device: String = Build.MODEL,
    @SerializedName("platform_version")
    val platformVersion: String = Build.VERSION.SDK_INT.toString(),
    @SerializedName("order_number_id")
    val orderNumberId: Int? = null
)
