package app.parking.data

import io.reactivex.rxjava3.core.Single

/**
 * Both the Single and the token it emits may be null, so callers check each.
 */
interface TokenProvider {
    fun getToken(): Single<String?>?
    suspend fun getTokenSuspend(): String?
    suspend fun refreshTokenSuspend(): String?
}
