package io.brasazo.premiumparking.api.http_clients

import analytics.PreferenceStore
import app.parking.api.ParkingApi
import io.brasazo.premiumparking.App
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Answers a 401 to a request that carried the access token: trades the stored refresh token for a
 * new pair (ParkingApi.refreshAccessToken, PUT v1/tokens with a Refresh-Token header), keeps the
 * pair and repeats the request once with the new access token. A second 401, a request sent
 * without a token, or a failed refresh leave the 401 to the caller.
 */
class TokenRefreshAuthenticator(
    private val store: () -> PreferenceStore = { PreferenceStore.instance },
    private val api: () -> ParkingApi = { App.instance.direct.instance() }
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val sent = response.request.header(AUTHORIZATION) ?: return null
        val accessToken = synchronized(LOCK) {
            val preferences = store()
            val current = preferences.accessToken
            // Another request refreshed while this one was out: its token is already the new one.
            if (!current.isNullOrEmpty() && bearer(current) != sent) current
            else refresh(preferences)
        } ?: return null
        return response.request.newBuilder().header(AUTHORIZATION, bearer(accessToken)).build()
    }

    /**
     * The new access token, or null when there is no refresh token or the server refuses it.
     */
    private fun refresh(preferences: PreferenceStore): String? {
        val refreshToken = preferences.refreshToken?.takeIf { it.isNotEmpty() } ?: return null
        val answer = try {
            api().refreshAccessToken(refreshToken).execute()
        } catch (e: Exception) {
            return null
        }
        val pair = answer.body() as? Map<*, *>
        if (!answer.isSuccessful || pair == null) return null
        val access = pair["access"] as? String ?: return null
        preferences.accessToken = access
        (pair["refresh"] as? String)?.let { preferences.refreshToken = it }
        return access
    }

    private companion object {
        /** One refresh at a time across all clients: the server may rotate the refresh token. */
        val LOCK = Any()
    }
}
