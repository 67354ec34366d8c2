/*
 * Wraps an optional device from the FCM token body so that instances compare and hash by that
 * device alone. A missing device hashes to 0 and equals any other wrapper whose device is also
 * missing.
 */
package app.dto

import io.brasazo.premiumparking.notification.fcm.FCMTokenBody.Device

class DeviceInfo(
    val device: Device? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false
        if (device != other.device) return false
        return true
    }

    override fun hashCode(): Int = device?.hashCode() ?: 0

    override fun toString(): String = "DeviceInfo(device=$device)"
}
