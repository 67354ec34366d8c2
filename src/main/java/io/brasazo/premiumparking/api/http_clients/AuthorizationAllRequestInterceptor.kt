package io.brasazo.premiumparking.api.http_clients

import analytics.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * GraphQL client ("auth_token_all"): every request carries the access token while a profile is
 * signed in, since one endpoint serves public and private operations alike.
 */
class AuthorizationAllRequestInterceptor(
    private val store: () -> PreferenceStore = { PreferenceStore.instance }
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().withAccessToken(store().accessToken))
}
