/*
 * Declares the subscription storage and update contract, mixing a blocking read, Single lookups,
 * Flowable streams for observing all or only active subscriptions, and a Completable nickname
 * change. The settings and days updates return the resulting Subscription as a Single.
 */
package app.parking.data

import api.requests.PaymentMethodRequestBody
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface SubscriptionDao {

    /**
     * Blocking lookup, unlike the Single-returning findSubscription and
     * getSubscriptionForLocation.
     */
    fun getSubscription(subscriptionId: Long): Subscription

    fun getSubscriptionForLocation(subscriptionId: Long, locationId: Long): Single<Subscription>

    fun findSubscription(id: Long): Single<Subscription>

    fun getLocation(locationId: Long): Single<Location>

    fun insertSubscription(subscription: Subscription)

    fun getReoccurringRates(locationId: Long): Single<List<ReoccurringRate>>

    fun observeSubscriptions(): Flowable<List<Subscription>>

    fun observeActiveSubscriptions(): Flowable<List<Subscription>>

    fun updateSubscriptionNickname(id: Long, nickname: String): Completable

    fun fetchSubscription(id: Long, transactionId: String): Single<Subscription>

    fun updateSubscriptionSettings(id: Long, paymentMethod: PaymentMethodRequestBody): Single<Subscription>

    fun updateSubscriptionDays(id: Long, days: List<Int>): Single<Subscription>

    fun replaceSubscriptions(subscriptions: List<Subscription>)
}
