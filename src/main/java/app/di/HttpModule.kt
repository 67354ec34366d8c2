/*
 * Builds two shared OkHttp clients, tagged "rest" and "graphql", through createClient. Each
 * binding resolves its interceptors and authenticator from the container by tag, so the imported
 * interceptor module must provide those tags.
 */
package app.di

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import java.util.concurrent.TimeUnit

/**
 * HTTP client bindings: a "rest" client and a "graphql" client, which also
 * carries the GraphQL token interceptor.
 */
fun httpModule(): DI.Module = DI.Module("httpModule") {
    import(createInterceptorModule())

    bindSingleton(tag = "rest") {
        createClient(
            authTokenInterceptor = instance("auth_token"),
            deviceInfoInterceptor = instance("device_info"),
            jsonInterceptor = instance("json"),
            authenticator = instance(),
        )
    }
    // Unlike the rest client, uses the "auth_token_all" interceptor and adds the GraphQL token
    // interceptor.
    bindSingleton(tag = "graphql") {
        createClient(
            authTokenInterceptor = instance("auth_token_all"),
            deviceInfoInterceptor = instance("device_info"),
            jsonInterceptor = instance("json"),
            graphqlTokenInterceptor = instance("graphql_token"),
            authenticator = instance(),
        )
    }
}

// The GraphQL token interceptor, when given, is added after the authenticator is set.
private fun createClient(
    authTokenInterceptor: Interceptor,
    deviceInfoInterceptor: Interceptor,
    jsonInterceptor: Interceptor,
    graphqlTokenInterceptor: Interceptor? = null,
    authenticator: Authenticator,
): OkHttpClient {
    // Interceptors run in the order added (auth token, device info, then JSON), and the 30-second
    // timeout covers the whole call.
    val builder = OkHttpClient.Builder()
        .callTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(authTokenInterceptor)
        .addInterceptor(deviceInfoInterceptor)
        .addInterceptor(jsonInterceptor)
        .authenticator(authenticator)

    // Added last, it sees each request after the other three interceptors have changed it.
    graphqlTokenInterceptor?.let { builder.addInterceptor(it) }

    return builder.build()
}
