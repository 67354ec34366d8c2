/*
 * Declares reading a location's rate groups as Singles and saving rate groups under a group id.
 */
package app.parking.data

import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.reactivex.rxjava3.core.Single

interface RateGroupRepository {
    fun getRateGroups(locationId: Int): Single<List<RateGroup>>
    fun observeRateGroups(locationId: Int): Single<List<RateGroup>>
    fun saveRateGroups(rates: List<RateGroup>, groupId: Int)
}
