package io.brasazo.premiumparking.api.http_clients

import android.os.Build
import app.parking.data.PreferencesStore
import io.brasazo.premiumparking.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * Tells the server which installation, platform and app version a request comes from. The
 * installation id is made once and kept in the preferences.
 */
class DeviceInfoInterceptor(private val preferences: PreferencesStore) : Interceptor {

    private val deviceId: String by lazy {
        preferences.getString(DEVICE_ID, "").ifEmpty {
            UUID.randomUUID().toString().also { preferences.putString(DEVICE_ID, it) }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Device-Id", deviceId)
            .header("Device-Platform", "Android")
            .header("Device-Os-Version", Build.VERSION.RELEASE ?: "")
            .header("App-Version", BuildConfig.VERSION_NAME)
            .build()
        return chain.proceed(request)
    }

    private companion object {
        const val DEVICE_ID = "device_id"
    }
}
