package io.brasazo.premiumparking.api.http_clients

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import org.json.JSONObject

/**
 * GraphQL client ("graphql_token"): the GraphQL server answers an expired token with HTTP 200 and
 * an error whose extensions carry status 401 (the form unwrapGraphqlData reads), where the
 * authenticator never sees it. Such an answer goes to the token refresh as a 401 would, and the
 * request is repeated once with the new token.
 */
class GraphqlTokenInterceptor(
    private val authenticator: TokenRefreshAuthenticator = TokenRefreshAuthenticator()
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful || !response.isUnauthenticated()) return response
        val unauthorized = response.newBuilder().code(401).protocol(Protocol.HTTP_1_1).build()
        val retry = authenticator.authenticate(null, unauthorized) ?: return response
        response.close()
        return chain.proceed(retry)
    }

    private fun Response.isUnauthenticated(): Boolean {
        val errors = try {
            JSONObject(peekBody(MAX_PEEK).string()).optJSONArray("errors")
        } catch (e: Exception) {
            null
        } ?: return false
        return (0 until errors.length()).any {
            errors.optJSONObject(it)?.optJSONObject("extensions")?.optInt("status") == UNAUTHORIZED
        }
    }

    private companion object {
        const val UNAUTHORIZED = 401
        const val MAX_PEEK = 64L * 1024
    }
}
