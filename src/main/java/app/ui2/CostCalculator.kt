/*
 * Returns the parking cost for an optional promo code as a Single.
 */
package app.ui2

import io.brasazo.premiumparking.api.models.ParkingCost
import io.reactivex.rxjava3.core.Single

interface CostCalculator {
    fun calculate(promoCode: String?): Single<ParkingCost>
}
