/*
 * Presenter that picks the first screen of a parking flow and replaces the current screen with it
 * through the Cicerone router. The choice reads state held on the shared ParkingFlowPresenter,
 * which the setters here also write before navigation happens. On first attach it checks Google
 * Pay, prefetches payment methods, and loads the location and color theme. A fresh session
 * navigates at once; otherwise navigation waits until the theme load ends. An existing parking
 * time id overrides the branch chain and goes through loadParkingTime instead.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import moxy.InjectViewState
import org.joda.time.DateTime
import app.parking.ParkingFlowPresenter
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen
import app.parking.view.PaymentActionView

@InjectViewState
class LocationContainerPresenter(
    private val locationModel: ParkingFlowPresenter,
    private val router: Router
) : RxPresenter<PaymentActionView>() {

    /**
     * Zip waits for both the location and the theme before onSuccess runs; doAfterTerminate runs
     * after success or error, so a failed theme load still navigates when shouldNavigate is true.
     */
    private fun observeLocationTheme(shouldNavigate: Boolean) {
        compositeDisposable += Singles.zip(
            locationModel.loadSelectedLocation(),
            locationModel.loadColorTheme()
        )
            .doAfterTerminate {
                if (shouldNavigate) {
                    navigateToStartScreen()
                }
            }
            .subscribeBy(
                onError = ErrorLoggingConsumer,
                onSuccess = {
                    val location = it.first
                    val colorTheme = it.second

                    Timber.d(location.toString())

                    viewState.applyColorTheme(location.name, colorTheme)
                }
            )
    }

    /**
     * Prefetches payment methods only for its side effect; errors and completion are both
     * discarded.
     */
    private fun subscribeSilently() {
        compositeDisposable += locationModel.loadPaymentMethods()
            .subscribeBy(
                onError = IgnoredErrorConsumer,
                onComplete = EmptyAction
            )
    }

    /**
     * Writes to the shared flow state, so it must be called before navigation reads isSession.
     */
    fun setEnabledFlag(enabled: Boolean) {
        locationModel.isSession = enabled
    }

    @VisibleForTesting
    fun loadParkingTime() {
        // A missing id is sent as -1L; success and error both lead to navigateToNextScreen, so the
        // flow always moves on after the request ends.
        compositeDisposable += locationModel.loadActiveParkingTime(locationModel.parkingTimeId ?: -1L)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    navigateToNextScreen()
                },
                onSuccess = {
                    navigateToNextScreen()
                }
            )
    }

    @VisibleForTesting
    fun navigateToNextScreen() {
        router.replaceScreen(locationModel.resolveNextScreen())
    }

    @VisibleForTesting
    fun navigateToStartScreen() {
        // A stored parking time id takes priority over every branch below.
        if (locationModel.hasParkingTimeId()) {
            loadParkingTime()
        } else {
            // Branches are tried in order, so a competitor location wins even when a productId is
            // set; for example, productId set with an incomplete profile gives ContactInfoScreen.
            val targetScreen = when {
                locationModel.isCompetitorLocation() -> Screens.LocationScreen

                locationModel.productId != null -> {
                    if (locationModel.isProfileComplete) {
                        Screens.PurchaseActivateGroupSubScreen
                    } else {
                        Screens.ContactInfoScreen
                    }
                }

                // Only reached when there is no productId; the parking time type is passed on to
                // the condo screen.
                locationModel.isExtendable -> Screens.CondoParkingScreen(
                    locationModel.parkingTimeType
                )

                else -> chooseScreen()
            }

            // Every target except LocationScreen prefetches the order or parking time; the result
            // and any error are dropped, and the subscription starts before router.replaceScreen.
            if (targetScreen !is Screens.LocationScreen) {
                compositeDisposable += locationModel.loadOrderOrParkingTime()
                    .subscribeBy(
                        onError = SilentErrorConsumer,
                        onComplete = EmptyCompletionAction
                    )
            }

            router.replaceScreen(targetScreen)
        }
    }

    /**
     * SESSION always opens confirmation by duration; any other type value falls back to
     * LocationScreen.
     */
    private fun chooseScreen(): SupportAppScreen = when (locationModel.parkingTimeType) {
        ParkingTimeType.SESSION -> Screens.PurchaseSesConfirmScreen(
            ProfileSessionType.BY_DURATION
        )

        ParkingTimeType.SUBSCRIPTION -> Screens.SubscriptionRatesScreen
        ParkingTimeType.RESERVATION -> Screens.PurchaseResConfirmScreen
        else -> Screens.LocationScreen
    }

    /**
     * Both dates must be present to enable auto renew; if either is null, auto renew is turned off
     * and the stored start and expiration are left as they were.
     */
    fun setDateRange(startDate: DateTime?, expirationDate: DateTime?) {
        if (startDate == null || expirationDate == null) {
            locationModel.isAutoRenew = false
        } else {
            locationModel.isAutoRenew = true
            locationModel.startTime = startDate
            locationModel.expiration = expirationDate
        }
    }

    fun setVehicle(vehicle: Vehicle?) {
        locationModel.vehicle = vehicle
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.checkGooglePayAvailability()

        subscribeSilently()

        val isFresh = locationModel.isFreshSession

        // A fresh session navigates at once; otherwise navigation follows the theme load
        observeLocationTheme(!isFresh)

        if (isFresh) {
            navigateToStartScreen()
        }
    }
}
