/*
 * Keeps subscriptions in step between the parking API and a local DAO, and resolves a
 * subscription's location through the DAO or the LocationRepository. Most API calls take the
 * subscription from the response, store it with insertSubscription, then emit it, so the cache
 * already holds the row when subscribers receive it. Active-subscription queries use the current
 * time, read when the method is called, as their cutoff. The implemented SubscriptionDao is the
 * one in this package, distinct from the app.parking.dao.SubscriptionDao held as subscriptionDao.
 */
package app.parking.data

import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.net.UnknownHostException
import java.util.Date
import app.parking.api.ParkingApi
import api.requests.CancelSubscriptionRequestBody
import api.requests.PaymentMethodRequestBody
import api.request.SubscriptionReceiptRequestBody
import api.request.UpdateSubscriptionRequestBody
import app.parking.dao.SubscriptionDao

public class SubscriptionRepositoryImpl(
    private val api: ParkingApi,
    private val subscriptionDao: SubscriptionDao,
    private val locationRepository: LocationRepository,
) : app.parking.data.SubscriptionDao {
    public fun cacheSubscriptionsWithTimestamp(subscriptions: List<Subscription>) {
        // Clears what deleteActiveAt matches at the current time before inserting.
        // replaceSubscriptions skips this delete and only inserts.
        subscriptionDao.deleteActiveAt(Date().time)
        subscriptionDao.insertAll(subscriptions)
    }

    public override fun replaceSubscriptions(subscriptions: List<Subscription>) {
        subscriptionDao.insertAll(subscriptions)
    }

    public override fun getSubscription(subscriptionId: Long): Subscription {
        // The non-null assertion throws NullPointerException when the DAO has no row for the id,
        // so callers must ask only for subscriptions already cached.
        return subscriptionDao.getById(subscriptionId)!!
    }

    public override fun getSubscriptionForLocation(
        subscriptionId: Long,
        locationId: Long,
    ): Single<Subscription> {
        // Sends both ids to updateReoccurringRate and caches the returned subscription before
        // emitting it.
        return api.updateReoccurringRate(subscriptionId, locationId).map { it.subscription }
            .map {
                insertSubscription(it)
                it
            }
    }

    public override fun findSubscription(subscriptionId: Long): Single<Subscription> {
        return api.getSubscription(subscriptionId).map { it.subscription }.map {
            insertSubscription(it)
            it
        }
    }

    public override fun getLocation(subscriptionId: Long): Single<Location> {
        // Any error from the DAO's location query falls through to fetchLocationForSubscription.
        return subscriptionDao.getLocationBySubscriptionId(subscriptionId).onErrorResumeNext {
            fetchLocationForSubscription(subscriptionId)
        }
    }

    private fun fetchLocationForSubscription(subscriptionId: Long): Single<Location> {
        // The stored location id is turned into its decimal text and passed as the slug argument;
        // for example, id 42 becomes "42". With no stored id, the Single fails with a bare
        // Throwable.
        return subscriptionDao.getLocationId(subscriptionId)?.let { 
            locationRepository.getLocationBySlug(it.toLong().toString())
        } ?: Single.error(Throwable())
    }

    public override fun getReoccurringRates(subscriptionId: Long): Single<List<ReoccurringRate>> {
        return api.getReoccurringRates(subscriptionId).map { it.reoccurringRates }
    }

    public override fun observeSubscriptions(): Flowable<List<Subscription>> {
        // Date().time is read once, when this method is called, so the returned Flowable keeps
        // that cutoff for its whole life.
        return subscriptionDao.observeActive(Date().time)
    }

    public override fun updateSubscriptionNickname(
        subscriptionId: Long,
        toEmail: String,
    ): Completable {
        // Sends a receipt request addressed to toEmail. The Completable carries no response data.
        return api.createSubscriptionReceipt(subscriptionId, SubscriptionReceiptRequestBody(toEmail))
    }

    public override fun observeActiveSubscriptions(): Flowable<List<Subscription>> {
        // Emits the cached active list, then the network list once it has replaced the cached
        // rows. An UnknownHostException on the network leg ends the stream after the cached list,
        // while other errors propagate.
        return Flowable.concat(
                subscriptionDao.getActiveSingle(Date().time).toFlowable(),
                api.getActiveSubscriptions().map { it.subscriptions }.map {
                    cacheSubscriptionsWithTimestamp(it)
                    it
                }.toFlowable().onErrorResumeNext { error: Throwable ->
                    if (error is UnknownHostException) Flowable.empty() else Flowable.error(error)
                }
            )
    }

    public override fun fetchSubscription(subscriptionId: Long, reason: String): Single<Subscription> {
        // An empty reason sends a body whose subscription part is null. A reason such as "moving"
        // is wrapped in CancelSubscriptionRequestBody.Subscription. The returned subscription is
        // then cached.
        return api.cancelSubscription(
                subscriptionId,
                CancelSubscriptionRequestBody(
                    if (reason.isNotEmpty()) CancelSubscriptionRequestBody.Subscription(reason) else null
                ),
            )
            .map { it.subscription }
            .map {
                insertSubscription(it)
                it
            }
    }

    public override fun updateSubscriptionSettings(
        subscriptionId: Long,
        requestBody: PaymentMethodRequestBody,
    ): Single<Subscription> {
        return api.changeSubscriptionPaymentMethod(
                subscriptionId,
                PaymentMethodRequestBody.Holder(requestBody),
            )
            .map { it.subscription }
            .map {
                insertSubscription(it)
                it
            }
    }

    public override fun updateSubscriptionDays(
        subscriptionId: Long,
        vehicleIds: List<Int>,
    ): Single<Subscription> {
        return api.updateCollectionVehicles(
                subscriptionId,
                UpdateSubscriptionRequestBody(vehicleIds),
            )
            .map { it.subscription }
            .map {
                insertSubscription(it)
                it
            }
    }

    public override fun insertSubscription(subscription: Subscription) {
        subscriptionDao.insert(subscription)
    }
}
