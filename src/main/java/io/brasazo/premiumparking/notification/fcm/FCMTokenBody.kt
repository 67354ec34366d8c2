package io.brasazo.premiumparking.notification.fcm

import com.google.gson.annotations.SerializedName

/**
 * Body of POST v1/devices: registers this installation's FCM token for pushes. The server answers
 * with the device it stored (app.dto.DeviceInfo).
 */
class FCMTokenBody(
    @SerializedName("device")
    val device: Device
) {
    class Device(
        @SerializedName("token")
        val token: String
    )
}
