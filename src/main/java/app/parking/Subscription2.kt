package app.parking

import api.requests.CancelSubscriptionRequestBody
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.StringResources
import app.parking.data.SubscriptionDao
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The user's subscriptions as the profile and the change-subscription screen handle them: the
 * stored ones, their rates, changing the rate, cancelling (auto-draft off) and the cancellation
 * policy. A cancelled or changed subscription is stored as the server returns it.
 */
class Subscription2(
    private val api: ParkingApi,
    private val subscriptionRepository: SubscriptionDao,
    private val resources: StringResources
) {

    /** The subscription the profile is cancelling, and the one whose payment it is changing. */
    private var subscriptionForCancel: Long? = null
    var subscriptionForPaymentChange: Long? = null
        private set

    fun getSubscription(subscriptionId: Long): Subscription? = subscriptionRepository.getSubscription(subscriptionId)

    fun observeSubscriptions(): Flowable<List<Subscription>> = subscriptionRepository.observeSubscriptions()

    fun getReoccurringRates(subscriptionId: Long): Single<List<ReoccurringRate>> =
        api.getReoccurringRates(subscriptionId)
            .map { it.reoccurringRates }
            .singleIoToMainThread()

    fun changeReoccurringRate(subscriptionId: Long, rateId: Long): Single<Subscription> =
        api.updateReoccurringRate(subscriptionId, rateId)
            .map { it.subscription }
            .doOnSuccess { subscriptionRepository.insertSubscription(it) }
            .singleIoToMainThread()

    fun selectSubscriptionForCancel(subscriptionId: Long) {
        subscriptionForCancel = subscriptionId
    }

    fun selectSubscriptionForPaymentChange(subscriptionId: Long) {
        subscriptionForPaymentChange = subscriptionId
    }

    /** The reason sent when the profile cancels the selected subscription. */
    fun getCancelParams(): String = resources.getString(R.string.subscription_cancel_reason_profile)

    fun cancelSubscription(subscriptionId: Long, reason: String): Single<Subscription> =
        api.cancelSubscription(subscriptionId, CancelSubscriptionRequestBody(CancelSubscriptionRequestBody.Subscription(reason)))
            .map { it.subscription }
            .doOnSuccess {
                subscriptionRepository.insertSubscription(it)
                if (subscriptionForCancel == subscriptionId) subscriptionForCancel = null
            }
            .singleIoToMainThread()

    /** The link to the cancellation policy of the subscription's location; empty without one. */
    fun getCancellationPolicy(subscriptionId: Long): Single<String> =
        Single.fromCallable { subscriptionRepository.getSubscription(subscriptionId).locationId }
            .flatMap { subscriptionRepository.getLocation(it) }
            .map { it.subscriptionCancellationPolicyLink.orEmpty() }
            .singleIoToMainThread()
}
