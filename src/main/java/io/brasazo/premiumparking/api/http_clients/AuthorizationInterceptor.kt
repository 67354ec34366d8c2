package io.brasazo.premiumparking.api.http_clients

import analytics.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * REST client ("auth_token"): endpoints that carry the "Need-Auth: true" marker (ParkingApi) get
 * the signed-in profile's access token; the others go out as they are.
 */
class AuthorizationInterceptor(
    private val store: () -> PreferenceStore = { PreferenceStore.instance }
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(NEED_AUTH) != "true") return chain.proceed(request)
        return chain.proceed(request.withAccessToken(store().accessToken))
    }
}
