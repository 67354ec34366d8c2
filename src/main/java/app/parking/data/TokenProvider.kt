/*
 * Contract for getting a token through Rx and deleting or refreshing it through suspend calls.
 */
package app.parking.data

import io.reactivex.rxjava3.core.Single

interface TokenProvider {
    fun getToken(): Single<String>
    suspend fun deleteTokenSuspend(): String
    suspend fun refreshTokenSuspend(): String
}
