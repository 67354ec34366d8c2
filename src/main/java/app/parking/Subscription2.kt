package app.parking

import api.requests.PaymentMethodRequestBody
import app.extensions.completableIoToMainThread
import app.extensions.flowableIoToMainThread
import app.extensions.singleIoToMainThread
import app.parking.data.PaymentMethodDao
import app.parking.data.ProfileRepository
import app.parking.data.StringResources
import app.parking.data.SubscriptionDao
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The user's subscriptions as the profile, the subscription details and the change-subscription
 * screens handle them: the stored ones, their rates, changing the rate, cancelling (auto-draft
 * off), the cancellation policy, the receipt and the payment method. Every subscription the server
 * returns is stored by the repository.
 */
class Subscription2(
    private val paymentMethodRepository: PaymentMethodDao,
    private val profileRepository: ProfileRepository,
    private val subscriptionRepository: SubscriptionDao,
    private val resources: StringResources
) {

    /** The subscription the profile is cancelling, and the one whose payment it is changing. */
    private var subscriptionForCancel: Long? = null
    var subscriptionForPaymentChange: Long? = null
        private set

    /** The subscription the details screen shows, and the payment methods it may pick from. */
    private var subscription: Subscription? = null
    private var paymentMethods: MutableList<PaymentMethod>? = null
    private var paymentMethodId: Long? = null
    private var shownSubscriptionId: Long? = null

    /** A subscription paid by check (or by no stored method) is listed under this entry. */
    private val checkPaymentMethod = PaymentMethod(PaymentEntityType.CHECK)

    fun getSubscription(subscriptionId: Long): Subscription? = subscriptionRepository.getSubscription(subscriptionId)

    fun observeSubscriptions(): Flowable<List<Subscription>> = subscriptionRepository.observeActiveSubscriptions()
        .flowableIoToMainThread()

    fun getReoccurringRates(subscriptionId: Long): Single<List<ReoccurringRate>> =
        subscriptionRepository.getReoccurringRates(subscriptionId)
            .singleIoToMainThread()

    // SubscriptionDao's getSubscriptionForLocation(subscriptionId, id) moves the subscription to the rate id.
    fun changeReoccurringRate(subscriptionId: Long, rateId: Long): Single<Subscription> =
        subscriptionRepository.getSubscriptionForLocation(subscriptionId, rateId)
            .singleIoToMainThread()

    fun selectSubscriptionForCancel(subscriptionId: Long) {
        subscriptionForCancel = subscriptionId
    }

    fun selectSubscriptionForPaymentChange(subscriptionId: Long) {
        subscriptionForPaymentChange = subscriptionId
    }

    /** The reason sent when the profile cancels the selected subscription. */
    fun getCancelParams(): String = resources.getString(R.string.subscription_cancel_reason_profile)

    // SubscriptionDao's fetchSubscription(id, reason) is the cancellation.
    fun cancelSubscription(subscriptionId: Long, reason: String): Single<Subscription> =
        subscriptionRepository.fetchSubscription(subscriptionId, reason)
            .doOnSuccess { if (subscriptionForCancel == subscriptionId) subscriptionForCancel = null }
            .singleIoToMainThread()

    /** The link to the cancellation policy of the subscription's location; empty without one. */
    fun getCancellationPolicy(subscriptionId: Long): Single<String> =
        subscriptionRepository.getLocation(subscriptionId)
            .map { it.subscriptionCancellationPolicyLink.orEmpty() }
            .singleIoToMainThread()

    /** Takes the stored subscription as the current one; null while it is not stored yet. */
    fun loadSubscription(subscriptionId: Long) {
        showSubscriptionId(subscriptionId)
        subscription = runCatching { subscriptionRepository.getSubscription(subscriptionId) }.getOrNull()
    }

    /** Takes the stored payment methods as the current ones. */
    fun refreshData() {
        paymentMethods = paymentMethodRepository.getPaymentMethodList().toMutableList()
    }

    fun currentSubscription(): Subscription? = subscription

    fun paymentMethods(): MutableList<PaymentMethod>? = paymentMethods

    fun defaultPaymentMethod(): PaymentMethod = checkPaymentMethod

    /** Fetches the subscription and makes it the current one. */
    fun subscriptionSingle(subscriptionId: Long): Single<Subscription> {
        showSubscriptionId(subscriptionId)
        return subscriptionRepository.findSubscription(subscriptionId)
            .doOnSuccess { subscription = it }
            .singleIoToMainThread()
    }

    /** A method chosen for another subscription does not carry over to this one. */
    private fun showSubscriptionId(subscriptionId: Long) {
        if (subscriptionId != shownSubscriptionId) paymentMethodId = null
        shownSubscriptionId = subscriptionId
    }

    /** Fetches the payment methods (the repository stores them) and makes them the current ones. */
    fun paymentMethodsSingle(): Single<List<PaymentMethod>> =
        paymentMethodRepository.getPaymentMethods()
            .doOnSuccess { paymentMethods = it.toMutableList() }
            .singleIoToMainThread()

    /**
     * The subscription's method among the given ones: the one last chosen for it, else its stored
     * method, else the method of its first payment, else the check entry (listed for a subscription
     * paid by check).
     */
    fun findPaymentMethod(methods: List<PaymentMethod>, subscription: Subscription): PaymentMethod? {
        val id = paymentMethodId ?: subscription.paymentMethod?.entityId
            ?: subscription.payments?.firstOrNull()?.paymentMethodId
        return methods.firstOrNull { id != null && it.entityId == id }
            ?: methods.firstOrNull { it == checkPaymentMethod }
    }

    /** The card the current subscription is paid with; null for other methods or none. */
    fun currentCardPaymentMethod(): PaymentMethod? =
        subscription?.paymentMethod?.takeIf { it.entityType == PaymentEntityType.CARD }

    fun ratePrice(subscription: Subscription): String {
        val price = resources.formatPrice((subscription.rateAmount ?: subscription.orderTotal).toDouble())
        return subscription.durationInfo?.takeIf { it.isNotEmpty() }
            ?.let { resources.getFormattedString(R.string.flow_rate_per_time, price, it) } ?: price
    }

    fun screenTitle(subscription: Subscription): String = resources.getString(
        when {
            subscription.isExpired -> R.string.subscription_title_expired
            subscription.isUpcoming -> R.string.subscription_title_upcoming
            else -> R.string.subscription_title_active
        }
    )

    /** A cancelled or expired subscription ends at its renew date instead of renewing. */
    fun renewTimeTitle(subscription: Subscription): String = resources.getString(
        if (subscription.isCancelled || subscription.isExpired) R.string.subscription_ends_on
        else R.string.subscription_renews_on
    )

    /** The e-mail a receipt goes to by default: the profile's. */
    fun receiptEmailSingle(): Single<String> =
        profileRepository.getProfile()
            .map { it.email.orEmpty() }
            .singleIoToMainThread()

    // SubscriptionDao's updateSubscriptionNickname(id, email) sends the receipt to the e-mail.
    fun sendReceipt(subscriptionId: Long, email: String): Completable =
        subscriptionRepository.updateSubscriptionNickname(subscriptionId, email)
            .completableIoToMainThread()

    fun setPaymentMethodId(paymentMethodId: Long) {
        this.paymentMethodId = paymentMethodId
    }

    /** Pays the subscription with the given method from now on; the server's subscription is kept. */
    fun updatePaymentMethod(subscriptionId: Long, paymentMethodId: Long): Single<Subscription> =
        Single.defer {
            val method = paymentMethods?.firstOrNull { it.entityId == paymentMethodId }
                ?: paymentMethodRepository.getPaymentMethodById(paymentMethodId)
            val type = method?.entityType ?: PaymentEntityType.CARD
            subscriptionRepository.updateSubscriptionSettings(subscriptionId, PaymentMethodRequestBody(type, paymentMethodId))
        }
            .doOnSuccess { subscription = it }
            .singleIoToMainThread()
}
