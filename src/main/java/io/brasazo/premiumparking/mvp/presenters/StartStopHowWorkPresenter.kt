/*
 * Presents the start-stop parking intro screen. On first attach it applies the current location's
 * color theme and logs the intro with the location name. Both steps are skipped when locationModel
 * has no location. Click handlers then route with the Router: long parking goes to session expiry,
 * while continuing goes to purchase only if authModel reports a stored value and otherwise closes
 * the screen. Unlike the sign-in presenters it extends MvpPresenter directly and makes no Rx
 * calls.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import androidx.annotation.VisibleForTesting
import app.parking.DoNotShowAgainPrefs
import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import app.parking.view.ColorThemeView
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import moxy.InjectViewState
import moxy.MvpPresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class StartStopHowWorkPresenter(
        private val locationModel: ParkingFlowPresenter,
        private val authModel: PreferenceChecker,
        private val startStopInstructionModel: DoNotShowAgainPrefs,
        private val router: Router
) : MvpPresenter<ColorThemeView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showColorTheme()
        saveLocationName()
    }

    @VisibleForTesting
    fun showColorTheme() {
        locationModel.location?.let {
            viewState.setColorTheme(it.colorTheme)
        }
    }

    @VisibleForTesting
    fun saveLocationName() {
        locationModel.location?.let {
            AnalyticsTracker.trackStartStopIntroOpened(it.name)
        }
    }

    fun onLongParkingClick() {
        AnalyticsTracker.trackSimpleEvent("CLICK_PARKING_MORE_THAN_24_HOURS")
        // Passes true to ChooseSessionExpiryScreen for the parking-over-24-hours path.
        router.navigateTo(Screens.ChooseSessionExpiryScreen(true))
    }

    fun onInstructionsSeen() {
        // Saved before the branch, so the intro is suppressed next time even when the user is not
        // logged in and the screen just closes.
        startStopInstructionModel.setDoNotShowAgain(true)
        when {
            authModel.hasStoredValue() -> navigateToPurchase()
            else -> {
                AnalyticsTracker.trackSimpleEvent("NOT_LOG_IN_SHOW_SIGN_IN_SCREEN")
                viewState.closeScreen()
            }
        }
    }

    fun onContinueClick() {
        when {
            // Same branch as onInstructionsSeen, but without setting the do-not-show-again flag.
            authModel.hasStoredValue() -> navigateToPurchase()
            else -> {
                AnalyticsTracker.trackSimpleEvent("NOT_LOG_IN_SHOW_SIGN_IN_SCREEN")
                viewState.closeScreen()
            }
        }
    }

    fun onNotLoggedReturn() {
        AnalyticsTracker.trackSimpleEvent("NOT_LOG_SUCCESS_RETURN_TO_PURCHASE")
        // Skips the stored-value check, since this is the return path after a sign-in.
        navigateToPurchase()
    }

    @VisibleForTesting
    fun navigateToPurchase() {
        // Every purchase route here opens the confirmation with the BY_ENDLESS session type.
        router.navigateTo(Screens.PurchaseSesConfirmScreen(ProfileSessionType.BY_ENDLESS))
    }
}
