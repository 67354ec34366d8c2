/*
 * Declares fetching buy-again parameters for an order number as a Single.
 */
package app.parking.data

import io.brasazo.premiumparking.api.models.BuyAgainParams
import io.reactivex.rxjava3.core.Single

interface BuyAgainRepository {
    fun getBuyAgainParams(orderNumber: Int): Single<BuyAgainParams>
}
