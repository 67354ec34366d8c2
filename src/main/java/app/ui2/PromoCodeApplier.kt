/*
 * Applies a promo code and emits the resulting ParkingTime as a Single.
 */
package app.ui2

import io.brasazo.premiumparking.api.room.entity.ParkingTime

interface PromoCodeApplier {

    fun applyPromoCode(promoCode: String): io.reactivex.rxjava3.core.Single<ParkingTime>
}
