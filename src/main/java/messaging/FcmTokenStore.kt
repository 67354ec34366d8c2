/*
 * Keeps the FCM push token and whether it has been sent, in the "user_state" shared preferences.
 * Receiving a token stores it and posts an event; callers mark it sent once delivered, and
 * clearToken resets both values.
 */
package messaging

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.events.FcmTokenReceivedEvent
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.events.Events
import logging.Logger2

object FcmTokenStore {

    /**
     * Opened on first use through the application context, so App.appContext must be ready by
     * then.
     */
    private val preferences by lazy(UserStatePreferences)

    @JvmName("openPreferences") private fun getPreferences() = preferences

    fun clearToken() {
        writeBoolean(KEY_TOKEN_SENT, false)
        writeString(KEY_TOKEN, "")
    }

    private fun readBoolean(name: String) = getPreferences().getBoolean(name, false)

    /**
     * A missing key and a stored null both read as "", the same value clearToken writes.
     */
    private fun readString(name: String) = getPreferences().getString(name, "") ?: ""

    /**
     * apply() commits asynchronously; a read right after still sees the new value through the same
     * preferences object.
     */
    private fun writeBoolean(name: String, value: Boolean) = getPreferences().apply {
        edit().apply {
            putBoolean(name, value)
            apply()
        }
    }

    private fun writeString(name: String, value: String) = getPreferences().apply {
        edit().apply {
            putString(name, value)
            apply()
        }
    }

    val isTokenSent get() = readBoolean(KEY_TOKEN_SENT)

    /**
     * Only a changed token resets the sent flag, so receiving the same token again keeps a
     * delivered token marked as sent.
     */
    fun onTokenReceived(token: String) {
        if (!TextUtils.equals(token, readString(KEY_TOKEN))) {
            writeString(KEY_TOKEN, token)
            writeBoolean(KEY_TOKEN_SENT, false)
            Logger2.log("MyInstanceIDListenerService new FCM TOKEN = %s", token)
        }
        // Posted on every call, even when the token is unchanged.
        Events.post(FcmTokenReceivedEvent())

        Logger2.log("RECEIVED FCM TOKEN = $token")
    }

    fun markTokenSent() {
        writeBoolean(KEY_TOKEN_SENT, true)
    }

    private const val KEY_TOKEN = "fcm_token"
    private const val KEY_TOKEN_SENT = "fcm_token_sent"

    private object UserStatePreferences : () -> SharedPreferences {
        override fun invoke() = App.appContext.getSharedPreferences("user_state", Context.MODE_PRIVATE)
    }
}
