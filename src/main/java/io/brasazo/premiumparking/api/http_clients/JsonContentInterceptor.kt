package io.brasazo.premiumparking.api.http_clients

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for JSON answers, and marks requests as JSON where the endpoint does not name a type of
 * its own (getAppVersion sends text/plain; a body's own type always wins).
 */
class JsonContentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().header("Accept", JSON)
        if (request.header("Content-Type") == null && request.body?.contentType() == null) {
            builder.header("Content-Type", JSON)
        }
        return chain.proceed(builder.build())
    }

    private companion object {
        const val JSON = "application/json"
    }
}
