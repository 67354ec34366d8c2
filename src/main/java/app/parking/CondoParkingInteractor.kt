/*
 * Hands the repository's unit-number lookup for a location, promo code and parking time type
 * straight through, adding only the singleIoToMainThread wrapper around the returned Single.
 */
package app.parking

import app.extensions.singleIoToMainThread
import app.parking.data.UnitNumberRepository
import io.brasazo.premiumparking.api.models.UnitNumber
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.reactivex.rxjava3.core.Single

class CondoParkingInteractor(private val condoParkingRepository: UnitNumberRepository) {

    fun fetchUnitNumber(locationId: Int, promoCode: String, parkingTimeType: ParkingTimeType): Single<UnitNumber> {
        return condoParkingRepository.fetchUnitNumber(locationId, promoCode, parkingTimeType).singleIoToMainThread()
    }
}
