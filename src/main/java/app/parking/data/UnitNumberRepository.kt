/*
 * Declares one lookup that resolves a unit number for an account and parking time type as an Rx
 * Single.
 */
package app.parking.data

import io.brasazo.premiumparking.api.models.UnitNumber
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.reactivex.rxjava3.core.Single

interface UnitNumberRepository {
    fun fetchUnitNumber(accountId: Int, unitNumber: String, timeType: ParkingTimeType): Single<UnitNumber>
}
