package app.di

import app.parking.data.PreferencesStore
import io.brasazo.premiumparking.api.http_clients.AuthorizationAllRequestInterceptor
import io.brasazo.premiumparking.api.http_clients.AuthorizationInterceptor
import io.brasazo.premiumparking.api.http_clients.DeviceInfoInterceptor
import io.brasazo.premiumparking.api.http_clients.GraphqlTokenInterceptor
import io.brasazo.premiumparking.api.http_clients.JsonContentInterceptor
import io.brasazo.premiumparking.api.http_clients.TokenRefreshAuthenticator
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * Interceptor DI Module
 *
 * Binds the OkHttp interceptors as tagged singletons and the
 * token refresh authenticator as an untagged singleton.
 */
fun createInterceptorModule(): DI.Module = DI.Module(name = "interceptorModule") {

    /**
     * Authorization Interceptor
     */
    bindSingleton<Interceptor>(tag = "auth_token") {
        // All five share the Interceptor type, so callers must request them by these exact tag
        // strings.
        AuthorizationInterceptor()
    }

    /**
     * Authorization All Interceptor
     */
    bindSingleton<Interceptor>(tag = "auth_token_all") {
        AuthorizationAllRequestInterceptor()
    }

    /**
     * Device Info Interceptor
     * - Built with the injected PreferencesStore
     */
    bindSingleton<Interceptor>(tag = "device_info") {
        // PreferencesStore is resolved when this singleton is first retrieved, so some module in
        // the same container must bind it.
        DeviceInfoInterceptor(instance<PreferencesStore>())
    }

    /**
     * JSON Interceptor
     */
    bindSingleton<Interceptor>(tag = "json") {
        JsonContentInterceptor()
    }

    /**
     * GraphQL Token Interceptor
     */
    bindSingleton<Interceptor>(tag = "graphql_token") {
        GraphqlTokenInterceptor()
    }

    /**
     * Token Refresh Authenticator
     * - Bound without a tag
     */
    bindSingleton<Authenticator> {
        // Untagged, so it is found by type alone; a second untagged Authenticator binding in the
        // same container would clash unless overrides are allowed.
        TokenRefreshAuthenticator()
    }
}
