/*
 * Backs the date-time dialog where the user picks a custom session expiry. The chosen time is
 * stored on the shared ParkingFlowPresenter and shown formatted, with a title of remaining time
 * and location. Start and expiry are then converted to the market time zone. On first attach it
 * resets the expiration when a location exists, builds the title and runs the same conversion.
 * Navigation always uses the BY_DURATION type; without a stored auth value the dialog is dismissed
 * instead, while onLoginReturned navigates without that check.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import analytics.TimeFormatter
import app.parking.DateFormatter
import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import app.extensions.inTimeZone
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import java.util.TimeZone
import moxy.InjectViewState
import moxy.MvpPresenter
import org.joda.time.DateTime
import ru.terrakok.cicerone.Router
import app.parking.view.DateTimeDialogView

@InjectViewState
class ChooseSessionExpiryPresenter(
        private val locationModel: ParkingFlowPresenter,
        private val authModel: PreferenceChecker,
        private val dateFormatterInteractor: DateFormatter,
        private val router: Router) : MvpPresenter<DateTimeDialogView>() {

    @VisibleForTesting
    fun navigateIfLoggedIn() {
        if (authModel.hasStoredValue()) {
            navigateToSession()
        } else {
            viewState.dismissDateTimeDialog()
        }
    }

    fun onLoginReturned() {
        logEvent("NOT_LOG_SUCCESS_RETURN_TO_PURCHASE")
        navigateToSession()
    }

    fun retryAfterLogin() {
        navigateIfLoggedIn()
    }

    fun showLocationColorTheme() {
        val time = locationModel.expiration
        val location = locationModel.location
        // Falls back to a fixed colour when the location or its theme is missing.
        val contentColor = location?.colorTheme?.contentColor ?: "#d3140c"
        viewState.showDateTimeDialog(time, contentColor)
    }

    /** Now, in the market's zone (that of the expiry it bounds). */
    fun getStartTime(): DateTime {
        // Converts locationModel.expireTime with toMarketTimeZone; no clock is read here.
        return locationModel.toMarketTimeZone(locationModel.expireTime)
    }

    @VisibleForTesting
    fun buildTitle(): String {
        // Remaining time is the expiration millis minus now, with Chicago as the zone when no
        // market is set. For example, an expiry 90 minutes ahead gives 5,400,000 ms before
        // formatting. String.format prints a null location name as null.
        val durationMillis = locationModel.expiration.millis - DateTime.now().inTimeZone(locationModel.market?.tzInfoName
                ?: "America/Chicago").millis
        return String.format("%s at %s", TimeFormatter.formatDurationCompact(durationMillis), locationModel.location?.name)
    }

    @VisibleForTesting
    fun setupProgressSteps() {
        viewState.initProgressSteps(locationModel.countLayoutSlots())
    }

    fun isTimeZoneDifferent(): Boolean {
        val market = locationModel.market
        // True when a market exists and its raw offset is at least the device's, so equal offsets
        // also count. For example, a market at -6 h and a device at -8 h give +7,200,000 ms, which
        // is true. Raw offsets leave daylight saving out.
        return market != null &&
                TimeZone.getTimeZone(market.tzInfoName).rawOffset - TimeZone.getDefault().rawOffset >= 0
    }

    @VisibleForTesting
    fun navigateToSession() {
        if (locationModel.parkingTimeId != null) {
            router.navigateTo(Screens.ProfileSessionScreen(ProfileSessionType.BY_DURATION))
        } else {
            router.navigateTo(Screens.PurchaseSesConfirmScreen(ProfileSessionType.BY_DURATION))
        }
    }

    fun updateExpiryState(isValid: Boolean) {
        if (isValid) {
            // A valid state hides the error text, while an invalid one calls hideDateTimeDialog.
            viewState.hideDateTimeError()
        } else {
            viewState.hideDateTimeDialog()
        }
    }

    fun setExpiry(dateTime: DateTime) {
        // The formatted text and the title are built from the picked value before
        // syncLocationTimes converts it.
        locationModel.expiration = dateTime
        showFormattedExpiry()
        viewState.showTitle(buildTitle())
        syncLocationTimes()
    }

    @VisibleForTesting
    fun syncLocationTimes() {
        // Set market time zone
        locationModel.startTime = locationModel.toMarketTimeZone(locationModel.expireTime)
        // Start is taken from expireTime, not from the current time, and expiration is converted
        // in place.
        locationModel.expiration = locationModel.toMarketTimeZone(locationModel.expiration)
    }

    @VisibleForTesting
    fun logEvent(eventName: String) {
        AnalyticsTracker.trackSimpleEvent(eventName)
    }

    @VisibleForTesting
    fun logLocationName() {
        val location = locationModel.location
        if (location != null) {
            AnalyticsTracker.trackChooseSesMoreOpened(location.name)
        }
    }

    @VisibleForTesting
    fun showFormattedExpiry() {
        viewState.showDateTimeError(dateFormatterInteractor.formatDateTime(locationModel.expiration))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Load location color theme
        locationModel.location?.let {
            // The title below is built after this reset, from the new expiration.
            locationModel.resetExpiration()
            // The expiration reset and the theme are applied only when a location exists.
            viewState.applyColorTheme(it.colorTheme)
        }

        // Built before syncLocationTimes, so it uses the expiration before conversion.
        viewState.showTitle(buildTitle())

        // convert start and expiration times to the market time zone, then show the expiry in it
        syncLocationTimes()

        // Show time picker date format
        showFormattedExpiry()

        // Init progress step
        setupProgressSteps()

        // Logs only when a location is present; a null location sends no event.
        logLocationName()
    }
}
