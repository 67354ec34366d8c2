/*
 * Backs subscription handling: it builds a wallet price explainer, changes or reactivates a
 * subscription through the API, and caches payment methods. Server responses are written to
 * SubscriptionDao or PaymentMethodDao before they are emitted, so later synchronous reads such as
 * getSubscriptionPaymentMethod see them. loadPaymentMethodsCache must run before getPaymentMethods
 * returns anything but an empty list.
 */
package app.parking

import api.model.PaymentMethod2
import api.requests.PaymentMethodRequestBody
import app.extensions.completableIoToMainThread
import app.extensions.millisToSeconds
import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.ParkingCostApi
import app.parking.data.PaymentMethodDao
import app.parking.data.SubscriptionDao
import app.util.formatDate
import io.brasazo.premiumparking.api.models.dto.SubscriptionWalletExplainerDto
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.mvp.common.RxSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import org.joda.time.DateTime

class SubscriptionManager(private val api: ParkingApi,
                          private val parkingCostRepository: ParkingCostApi,
                          private val paymentMethodRepository: PaymentMethodDao,
                          private val subscriptionRepository: SubscriptionDao) {
  /**
   * Holds the non-wallet payment methods from the last loadPaymentMethodsCache call.
   */
  private var paymentMethods: ArrayList<PaymentMethod> = arrayListOf()

  fun getWalletExplainer(subscriptionId: Long): Single<SubscriptionWalletExplainerDto> {
    // Zips the stored subscription with a fresh price quote so the map step has both. The quote
    // uses the subscription's rate id, the current time in seconds, its vehicle ids (null when it
    // has no vehicles) and the ACH payment method.
    return subscriptionRepository.findSubscription(subscriptionId)
        .observeSingleOnIo()
        .flatMap { result ->
          return@flatMap Singles.zip(
              Single.just(result),
              parkingCostRepository.getForSubscription(
                  result.reoccurringRateId,
                  DateTime.now().millis.millisToSeconds(),
                  false,
                  plateIds = result.vehicles?.map { it.vehicleId },
                  paymentMethod = PaymentMethod2.ACH
              )
          )
        }
        .map {
          val result = it.first
          val pricing = it.second

          // The date is the quoted parking start time formatted in the market's time zone. The
          // total comes from the quote, not from the subscription.
          val explainer = SubscriptionWalletExplainerDto(
              rateName = result.reoccurringRateName,
              locationName = result.locationName,
              date = formatDate(pricing.parkingStartTime,
                  result.marketTimeZone),
              orderTotal = pricing.total
          )

          return@map explainer
        }
        .singleIoToMainThread()
  }

  fun changeSubscriptionPayment(subscriptionId: Long,
                                requestBody: PaymentMethodRequestBody.Holder): Single<PaymentMethod> {
    return api.changeSubscriptionPaymentMethod(subscriptionId, requestBody)
        .observeSingleOnIo()
        .map { it.subscription }
        .map { sub ->
          subscriptionRepository.insertSubscription(sub)

          // The updated subscription is stored before its payment method is emitted; a null
          // payment method throws here and the Single fails.
          return@map sub.paymentMethod!!
        }
        .compose(RxSchedulers.observeSingleOnIoObserveOnUi())
  }

  fun loadPaymentMethodsCache(): Completable {
    return api.getAllPaymentMethods()
        .observeSingleOnIo()
        .map { it.paymentMethods }
        .map { result ->
          paymentMethodRepository.replacePaymentMethods(result)

          // The DAO receives the full list including wallet entries, while the cache keeps only
          // the non-wallet ones.
          val filtered = result.filter { !it.isWallet }
          paymentMethods = filtered as ArrayList<PaymentMethod>

          return@map filtered
        }
        .ignoreElement()
        .completableIoToMainThread()
  }

  fun getPaymentMethods(): ArrayList<PaymentMethod> {
    return paymentMethods
  }

  fun getSubscriptionPaymentMethod(subId: Long): PaymentMethod? {
    val subscription = subscriptionRepository.getSubscription(subId)
    // Synchronous read; returns null when the subscription is not stored or has no payment method.
    return subscription?.paymentMethod
  }

  fun reactivateSubscription(orderId: Long): Single<Subscription> {
    return api.reactivateSubscription(orderId)
        .observeSingleOnIo()
        .map { it.subscription }
        .map { result ->
          subscriptionRepository.insertSubscription(result)
          return@map result
        }
        .singleIoToMainThread()
  }

  fun savePaymentMethod(paymentMethod: PaymentMethod) {
    paymentMethodRepository.savePaymentMethod(paymentMethod)
  }
}
