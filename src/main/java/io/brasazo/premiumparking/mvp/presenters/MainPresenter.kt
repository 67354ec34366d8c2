/*
 * Coordinates the main screen. It switches tabs through the Cicerone router and tells the Moxy
 * view about status bar color, badges, update prompts and product navigation. App-wide bus events
 * arrive through subscriptions made at construction, and these stay alive until onDestroy. Work
 * tied to a signed-in user, such as badge streams and syncs, goes into compositeDisposable so that
 * onLogout can stop it. The app update flow depends on order: checkAppVersion sets
 * mainModel.refreshing, handleUpdateAvailability reads it and stores 0 or 1, and the update
 * callbacks later read that stored value.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.events.FcmTokenReceivedEvent
import app.events.HistoryFragmentOpenEvent
import app.events.MainMapOpenEvent
import app.events.MapOpenEvent
import app.events.SearchRequestEvent
import app.events.SignInOrSignUpEvent
import app.events.StartEndlessSessionEvent
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import messaging.FcmTokenStore
import app.parking.DashboardInteractor
import app.parking.PreferenceChecker
import moxy.InjectViewState
import retrofit2.HttpException
import ru.terrakok.cicerone.Router
import app.parking.view.MainScreenView

@InjectViewState
class MainPresenter(
    private val router: Router,
    private val authModel: PreferenceChecker,
    private val mainModel: DashboardInteractor,
) : RxPresenter<MainScreenView>() {
    /**
     * Non-null while a token send is in flight, which lets onFcmTokenReceived drop repeated events
     * instead of starting a second send.
     */
    private var fcmTokenDisposable: Disposable? = null
    /**
     * Set only by SearchRequestEvent and consumed by the next openSearch, so it affects one search
     * opening.
     */
    private var narrow = false

    /**
     * Subscribing at construction means bus events are handled for the presenter's whole life, not
     * just while a view is attached.
     */
    init {
        subscribeToEvents()
    }

    private fun showMapScreen() {
        viewState.showMapScreen()
    }

    private fun showSearchScreen() {
        narrow = true
        viewState.showSearchScreen()
    }

    private fun onSignInOrSignUp() {
        Timber.d("Event: onSignInOrSignUp")
        // These joins go to compositeDisposable, so the syncs and both badge streams stop when
        // onLogout clears it.
        compositeDisposable += mainModel.subscribeParkingTime()
        compositeDisposable += mainModel.syncPaymentAndVehicles()
        subscribeToAccountBadge()
        subscribeToHistoryBadge()
    }

    private fun openParkingStopwatch(orderId: Int) {
        // The view switches to the activity tab first, so the stopwatch for orderId opens on top
        // of that tab.
        viewState.showActivityScreen()
        router.navigateTo(Screens.ParkingStopwatchScreen(orderId))
    }

    private fun onFcmTokenReceived() {
        Timber.d("Event: FCMTokenReceived event")
        // An event that arrives during a send is ignored, not queued; a later event can send again
        // once the field is cleared.
        if (fcmTokenDisposable != null) return

        // Release the reference once sending finishes so the token can be sent again
        val sendFcm = mainModel.registerPushToken()
            .doAfterTerminate { clearFcmTokenDisposable() }

        fcmTokenDisposable = sendFcm.subscribeBy(
            onError = ::ErrorLoggerHandler,
            onComplete = ::FcmSendCompleteHandler,
        )
    }

    private fun clearFcmTokenDisposable() {
        fcmTokenDisposable?.dispose()
        fcmTokenDisposable = null
    }

    private fun logScreenView(screenName: String) {
        AnalyticsTracker.trackMenuTap(screenName)
    }

    private fun configureStatusBar(narrow: Boolean) {
        viewState.configureStatusBarColor(narrow)
    }

    /**
     * Maps each parking-time count to the history badge. For example, 3 shows "3", while 0 or any
     * negative value hides it; an error also hides it.
     */
    private fun subscribeToHistoryBadge() {
        compositeDisposable += mainModel.observeParkingTime().subscribeBy(
            onError = { viewState.hideHistoryBadge() },
            onComplete = ::CompleteLoggerHandler,
            onNext = { badge ->
                if (badge > 0) viewState.showHistoryBadge(badge)
                else viewState.hideHistoryBadge()
            }
        )
    }

    /**
     * Same rule as the history badge: a positive count is shown, anything else or an error hides
     * the badge.
     */
    private fun subscribeToAccountBadge() {
        compositeDisposable += mainModel.observeBadgeCount().subscribeBy(
            onError = { viewState.hideAccountBadge() },
            onComplete = ::CompleteLoggerHandler,
            onNext = { badge ->
                if (badge > 0) {
                    viewState.showAccountBadge(badge)
                } else {
                    viewState.hideAccountBadge()
                }
            }
        )
    }

    private fun subscribeToEvents() {
        // These bus subscriptions sit in Events.subscriptions() rather than in subscriptions, so
        // clearing subscriptions on logout leaves them active.
        Events.bus.ofType(FcmTokenReceivedEvent::class.java)
            .subscribe { onFcmTokenReceived() }
            .attachTo(this)

        Events.bus.ofType(SignInOrSignUpEvent::class.java)
            .subscribe { onSignInOrSignUp() }
            .attachTo(this)

        Events.bus.ofType(HistoryFragmentOpenEvent::class.java)
            .subscribe { onActiveScreenOpen(it) }
            .attachTo(this)

        Events.bus.ofType(SearchRequestEvent::class.java)
            .subscribe { showSearchScreen() }
            .attachTo(this)

        Events.bus.ofType(StartEndlessSessionEvent::class.java)
            .subscribe { openParkingStopwatch(it.orderNumber) }
            .attachTo(this)

        Events.bus.ofType(MapOpenEvent::class.java)
            .subscribe { showMapScreen() }
            .attachTo(this)
    }

    // Keeps the subscription in the owner's container held by Events
    private fun Disposable.attachTo(owner: Any) {
        // Creates one CompositeDisposable per owner on first use and keys it by that owner, the
        // same key onDestroy passes to Events.unregister.
        var disposables = Events.subscriptions()[owner]
        if (disposables == null) {
            disposables = CompositeDisposable()
            Events.subscriptions()[owner] = disposables
        }
        disposables.add(this)
    }

    private fun onActiveScreenOpen(event: HistoryFragmentOpenEvent) {
        Timber.d("Event: onActiveScreenOpen")
        viewState.showActivityScreen()
        // The review prompt appears only when the history screen was opened right after a
        // purchase.
        if (event.isOpenAfterPurchase) {
            viewState.launchAppReview()
        }
    }

    /**
     * replaceScreen swaps the current screen without adding a back-stack entry, and the posted
     * event informs other bus listeners that the map is showing.
     */
    fun openMainMap() {
        logScreenView("MainMapView")
        router.replaceScreen(Screens.MainMapScreen)
        Events.post(MainMapOpenEvent())
        configureStatusBar(narrow = true)
    }

    fun checkAppVersion() {
        // After one successful acknowledgement the check never runs again, because refreshing
        // stays true.
        if (mainModel.refreshing) return
        compositeDisposable += mainModel.acknowledgeUpdates().subscribeBy(
            onError = {
                if (it is HttpException && it.code() == 422) {
                    viewState.showUnsupportedVersionPopup()
                    viewState.checkAppUpdateAvailable()
                }
            },
            onComplete = {
                mainModel.refreshing = true
                viewState.checkAppUpdateAvailable()
            }
        )
    }

    fun openSearch() {
        logScreenView("SearchView")
        // The flag is read before it is reset. A SearchRequestEvent gives SearchScreen(true); a
        // later plain tap gives SearchScreen(false).
        router.replaceScreen(Screens.SearchScreen(narrow))
        configureStatusBar(narrow = true)
        if (narrow) narrow = false
    }

    fun openPlayMarket() {
        viewState.openPlayMarket()
    }

    fun onAuthStateRefreshed() {
        // Badge streams start only when a stored auth value exists; otherwise nothing is
        // subscribed.
        if (authModel.hasStoredValue()) {
            mainModel.initialize()
            subscribeToAccountBadge()
            subscribeToHistoryBadge()
        }
    }

    fun openParkingProduct(productId: Int) {
        compositeDisposable += mainModel.getProduct(productId)
            .subscribeBy(
                onError = ::ErrorLoggerHandler,
                onSuccess = { product ->
                    product.subscriptionId?.let { subscriptionId ->
                        if (product.haveVehicles) {
                            viewState.navigateToSubscriptionDetails(subscriptionId.toLong())
                        } else {
                            viewState.navigateToConfirmVehiclesScreen(productId)
                        }
                    } ?: run {
                        viewState.navigateToLocationScreenActivateProduct(
                            product.id, product.location.id
                        )
                    }
                },
            )
    }

    /** Detaches from events */
    override fun onDestroy() {
        super.onDestroy()
        // The pending token send is disposed, and then every bus subscription keyed by this
        // presenter is dropped.
        fcmTokenDisposable?.dispose()
        Events.unregister(this)
    }

    fun onLogout() {
        viewState.removeFCMToken()
        // Only compositeDisposable is cleared, so the syncs and badge streams stop while the bus
        // subscriptions keep running.
        compositeDisposable.clear()
        viewState.hideAccountBadge()
    }

    fun openAccount() {
        logScreenView("AccountView")
        router.replaceScreen(Screens.AccountScreen)
        configureStatusBar(narrow = false)
    }

    fun openHistory() {
        // The menu tap is logged in both cases, but the history analytics event is sent only for
        // users with a stored auth value.
        logScreenView("ActivityView")
        if (authModel.hasStoredValue()) {
            router.replaceScreen(Screens.HistoryScreen)
            AnalyticsTracker.trackSimpleEvent("MENU_HISTORY_TAP")
        }
        else router.replaceScreen(Screens.NoAccountScreen)
        configureStatusBar(narrow = false)
    }

    fun onUpdateDownloaded() {
        // A stored 0 marks the flexible path chosen in handleUpdateAvailability, and only then is
        // the finish-update snackbar offered.
        if (mainModel.getStoredInt() == 0)
            viewState.showSnackbarForCompleteUpdate()
    }

    fun onUpdateError() {
        viewState.showUpdateError()
    }

    fun handleImmediateUpdate(it: AppUpdateInfo) {
        // A stored 1 marks the immediate path, so the immediate update is shown again.
        if (mainModel.getStoredInt() == 1) {
            viewState.showImmediateUpdate(it)
        }

    }

    fun handleUpdateAvailability(irrelevant: Boolean, nRelevant: Boolean, it: AppUpdateInfo) {
        // If acknowledgement succeeded, a true nRelevant stores 0 and offers a flexible update.
        // Otherwise a true irrelevant stores 1 and forces an immediate update. With neither flag
        // true, nothing changes.
        if (mainModel.refreshing) {
            if (nRelevant) {
                mainModel.setStoredInt(0)
                viewState.showFlexibleUpdate(it)
            }
        } else {
            if (irrelevant) {
                mainModel.setStoredInt(1)
                viewState.showImmediateUpdate(it)
            }
        }
    }

    fun openHome() {
        logScreenView("HomeView")
        router.replaceScreen(Screens.HomeScreen)
        configureStatusBar(narrow = true)
    }

}

/**
 * Called through a function reference after a send completes successfully; it records in
 * FcmTokenStore that the token was delivered.
 */
private fun FcmSendCompleteHandler() {
    FcmTokenStore.markTokenSent()
    Timber.d("FCM send complete")
}

/**
 * Shared error sink for streams whose failures are only logged.
 */
private fun ErrorLoggerHandler(error: Throwable) {
    Timber.e(error)
}

private fun CompleteLoggerHandler() {
    Timber.d("Complete")
}
