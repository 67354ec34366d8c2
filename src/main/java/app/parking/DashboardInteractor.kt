/*
 * Gathers the dashboard's background work: a profile refresh, syncing payment methods and
 * vehicles, parking time fetching, push token registration and a badge count built from three
 * local sources. Work the class starts itself with subscribeBy runs on its own and mostly logs or
 * swallows errors. Methods that return Single, Completable or Flowable leave subscribing to the
 * caller, and most pass through helpers that move work between the io and main threads. Stored
 * data is read through observe methods, so writes by syncProducts or syncPaymentAndVehicles show
 * up in observeBadgeCount's stream.
 */
package app.parking

import logging.Logger2
import analytics.PreferenceStore
import android.annotation.SuppressLint
import app.extensions.completableIoToMainThread
import app.extensions.completableSubscribeOnIo
import app.extensions.flowableIoToMainThread
import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import app.extensions.singleSubscribeOnIo
import app.parking.api.ParkingApi
import app.parking.data.PaymentMethodDao
import app.parking.data.PreferencesStore
import app.parking.data.ProductRepository
import app.parking.data.ProfileRepository
import app.parking.data.SubscriptionDao
import app.parking.data.TokenProvider
import app.parking.data.VehicleDao
import app.parking2.ParkingTimeSyncer
import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.mvp.common.LocationNotFoundException
import io.brasazo.premiumparking.notification.fcm.FCMTokenBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.subscribeBy
import messaging.FcmTokenStore
import app.util.Two

/**
 * Dashboard interactor
 */
class DashboardInteractor(
   private val api: ParkingApi,
   private val parkingTimeInteractor: ParkingTimeSyncer,
   private val paymentMethodRepository: PaymentMethodDao,
   private val profileRepository: ProfileRepository,
   private val vehicleRepository: VehicleDao,
   private val subscriptionRepository: SubscriptionDao,
   private val productRepository: ProductRepository,
   private val messagingRepository: TokenProvider,
   private val sharedPreferencesRepository: PreferencesStore
) {

    var refreshing: Boolean = false

    /**
     * Subscribe parking time
     * @return subscription
     */
    fun subscribeParkingTime(): Disposable {
        // Success needs no handling here; any error is only logged. The returned Disposable lets
        // the caller cancel the fetch.
        return parkingTimeInteractor
                .fetchActiveParkingTimes()
                .subscribeBy(
                        onError = { Logger2.error(it)
                        },
                        onSuccess = {
                        }
                )
    }

    /**
     * Sync cards and vehicles
     * @return subscription
     */
    fun syncPaymentAndVehicles(): Disposable {
        // zip emits only once both the remote payment methods and the active vehicles arrive. If
        // either fails, neither repository is written and the error is only logged.
        return Single.zip(
                api.getAllPaymentMethods(),
                vehicleRepository.observeActiveVehicles(),
                Two.zipFunc()
        )
                .observeSingleOnIo()
                .map {
                    val methods = it.first
                    paymentMethodRepository.replacePaymentMethods(methods.paymentMethods)
                    // Vehicles are written only when the second value is non-null; payment methods
                    // are replaced whenever the zip succeeds.
                    it.second?.let { vehicles ->
                        vehicleRepository.update(vehicles)
                    }
                    // The map must emit a value so ignoreElement can turn success into completion.
                    Unit
                }
                .ignoreElement()
                .completableIoToMainThread()
                .subscribeBy(
                        onError = {Logger2.error(it)},
                        onComplete = {
                            Logger2.debug("Success update cards and vehicles")
                        }
                )
    }

    /**
     * Stored through the PreferenceStore singleton, not the injected preferences repository;
     * getStoredInt reads the same value back.
     */
    fun setStoredInt(updateAvailability:Int){
        PreferenceStore.getInstance().setAppUpdateType(updateAvailability)
    }

    fun getStoredInt():Int{
        return PreferenceStore.getInstance().getAppUpdateType()
    }

    fun registerPushToken(): Completable {
        // The chain goes on only if no token has been sent yet, the profile ID is non-zero and the
        // profile is authenticated. Otherwise the map throws, so the Single fails and no token is
        // fetched or registered.
        return profileRepository
                .refreshProfile()
                .map { profile ->
                    if (!FcmTokenStore.isTokenSent && profile.profileID != 0 && profile.isAuthenticated) {
                        profile
                    } else {
                        throw LocationNotFoundException()
                    }
                }
                .observeSingleOnIo()
                .flatMap {
                    // The device token is wrapped in a Device and then in the body that
                    // registerDevice sends.
                    messagingRepository.getToken().map {token ->
                        val device = FCMTokenBody.Device(token)
                        FCMTokenBody(device)
                    }
                }
                .observeSingleOnIo()
                .flatMap {
                    api.registerDevice(it)
                }
                .observeSingleOnIo()
                .flatMapCompletable {
                    val sharedPreferencesRepository = sharedPreferencesRepository
                    it.device
                    throw NullPointerException()
                }
                .completableSubscribeOnIo()
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        // Errors from the profile request are ignored; only a successful profile is saved to the
        // repository.
        api.getProfile()
                .singleSubscribeOnIo()
                .observeSingleOnIo()
                .map {
                    it.profile
                }.subscribeBy(
                        onError = {
                        },
                        onSuccess = { profile ->
                            profileRepository.saveProfile(profile)
                        }
                )

        // Both syncs start right after the profile request is subscribed, without waiting for it
        // to finish, so their order against the profile save is not fixed.
        syncPaymentAndVehicles()
        subscribeParkingTime()
    }

    /**
     * Acknowledge updates
     * @return completable
     */
    fun acknowledgeUpdates(): Completable {
        return api.getAppVersion()
                .completableIoToMainThread()
    }

    /**
     * Get product
     *
     * @return single
     */
    fun getProduct(id: Int): Single<Product> {
        return productRepository.getProduct2(id)
                .singleIoToMainThread()
    }

    /**
     * Get badge count
     */
    fun observeBadgeCount(): Flowable<Int> {
        // Each call starts a fresh product sync whose result is ignored. Once it saves,
        // observeAllProducts should emit again and the badge updates.
        syncProducts().subscribeBy(
                onError = { },
                onComplete = {}
        )

        // combineLatest emits only after all three sources have emitted at least once, then on
        // every change of any of them. Example: 2 subscriptions without vehicles, 3 products and a
        // required email verification give 2 + 3 + 1 = 6.
        return Flowable.combineLatest(
                observeEmptySubscriptionCount(),
                observeProductCount(),
                observeEmailVerification(),
                Function3 { emptySubscriptionCount: Int, productCount: Int, emailVerificationCount: Int ->
                    emptySubscriptionCount + productCount + emailVerificationCount
                })
                .flowableIoToMainThread()
    }

    /**
     * Observe parking time
     * @return flowable
     */
    fun observeParkingTime(): Flowable<Int> {
        return parkingTimeInteractor
                .observeParkingTimeCount()
                .flowableIoToMainThread()
    }

    /**
     * Sync products
     * @return completable
     */
    private fun syncProducts(): Completable {
        return productRepository.fetchProducts()
                .map {
                    it.list
                }
                .map {
                    // Clearing runs only after a successful fetch, so a failed request leaves the
                    // stored products in place. The clear comes before the save so the store holds
                    // just the new list.
                    productRepository.clearProducts()
                    productRepository.saveProducts(it)
                }
                .ignoreElement()
                .completableIoToMainThread()
    }

    /**
     * Observe email verification
     * @return flowable
     */
    private fun observeEmailVerification(): Flowable<Int> {
        return profileRepository
                .observeProfile()
                .map {
                    // A required verification adds exactly 1 to the badge.
                    if (it.isEmailVerificationRequired) 1 else 0
                }
                .flowableIoToMainThread()
    }

    /**
     * Observe product count
     * @return flowable
     */
    private fun observeProductCount(): Flowable<Int> {
        return productRepository
                .observeAllProducts()
                .map {
                    it.size
                }
    }

    /**
     * Observe empty subscription count
     * @return flowable
     */
    private fun observeEmptySubscriptionCount(): Flowable<Int> {
        return subscriptionRepository
                .observeSubscriptions()
                .map { subscriptions ->
                    if (subscriptions.isNotEmpty()) {
                        // Counts subscriptions whose vehicles list is null or empty. Example:
                        // vehicles [], null and [v] give 2. An empty subscription list gives 0
                        // through the else branch.
                        subscriptions.count { subscription ->
                            subscription.vehicles.isNullOrEmpty()
                        }
                    } else {
                        0
                    }
                }
    }

    companion object
}
