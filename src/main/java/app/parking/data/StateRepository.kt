/*
 * Declares state lookups: one by id as a Single, and full lists through suspend functions.
 */
package app.parking.data

import io.brasazo.premiumparking.api.room.entity.State
import io.reactivex.rxjava3.core.Single

interface StateRepository {
    fun getState(id: Int): Single<State>
    suspend fun getStates(): List<State>
    suspend fun getStatesSnapshot(): List<State>
}
