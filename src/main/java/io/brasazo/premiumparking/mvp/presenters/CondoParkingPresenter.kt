/*
 * Checks a promo code for a condo location and, once a unit number comes back, routes to the next
 * step of the parking flow. checkPromoCode shows loading, stores the unit number in the shared
 * flow model and calls routeAfterParking. routeAfterParking picks the screen from the auto-renew
 * flag, the parking time type and what the flow model already holds.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting

import app.parking.CondoParkingInteractor
import app.parking.ParkingFlowPresenter
import app.parking.view.CondoParkingView

import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import io.brasazo.premiumparking.api.models.enums.isReservation
import io.brasazo.premiumparking.api.models.enums.isSession
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy

import ru.terrakok.cicerone.Router

class CondoParkingPresenter(
    private val parkingTimeType: ParkingTimeType,
    private val locationModel: ParkingFlowPresenter,
    private val condoParkingModel: CondoParkingInteractor,
    private val router: Router
) : RxBasePresenter<CondoParkingView>() {

  @VisibleForTesting fun routeAfterParking() {
    // With auto-renew, a session with a vehicle goes to the profile session by duration and a
    // session without one goes to session purchase confirmation; any other type goes to
    // reservation purchase confirmation.
    if (locationModel.isAutoRenew) {
      locationModel.vehicle?.takeIf { parkingTimeType.isSession }?.let {
        router.navigateTo(Screens.ProfileSessionScreen(ProfileSessionType.BY_DURATION))
      } ?: if (parkingTimeType.isSession) {
        router.navigateTo(Screens.PurchaseSesConfirmScreen(ProfileSessionType.BY_DURATION))
      } else {
        router.navigateTo(Screens.PurchaseResConfirmScreen)
      }
    } else {
      // Without auto-renew, a session with a chosen rate goes by rate, a session without one goes
      // by duration, and a reservation goes to its profile screen. Other types go to the space
      // type choice when charge or star rates exist, otherwise to durations or the rates structure
      // as in ChooseSpaceTypePresenter.openRatesOrDuration.
      locationModel.rate?.takeIf { parkingTimeType.isSession }?.let {
        // If rate was chosen
        router.navigateTo(Screens.ProfileSessionScreen(ProfileSessionType.BY_RATE))
      } ?: if (parkingTimeType.isSession) {
        router.navigateTo(Screens.ProfileSessionScreen(ProfileSessionType.BY_DURATION))
      } else if (parkingTimeType.isReservation) {
        router.navigateTo(Screens.ProfileReservationScreen)
      } else if (locationModel.hasChargeOrStarRates()) {
        router.navigateTo(Screens.ChooseSpaceTypeScreen)
      } else {
        val locationID = locationModel.location
        if (locationID != null && locationID.isAllowsDurations) {
          router.navigateTo(Screens.ChooseSessionDurationScreen)
        } else {
          router.navigateTo(Screens.LocationRatesStructureScreen)
        }
      }
    }
  }

   fun checkPromoCode(promoCode: String) {
    // Does nothing when no location is set; the subscription is kept in compositeDisposable.
    locationModel.location?.run {
      addDisposable(compositeDisposable, condoParkingModel.fetchUnitNumber(locationID, promoCode, parkingTimeType)
          .doOnSubscribe { showLoading() }
          .doAfterTerminate { this@CondoParkingPresenter.hideProgress()}
          .subscribeBy(
              onError = this@CondoParkingPresenter::handleError,
              onSuccess = {
                viewState.hideKeyboard()
                locationModel.unitNumber = it
                routeAfterParking()
              }))
    }
  }

  @VisibleForTesting fun hideProgress() {
    viewState.hideProgress()
    viewState.restoreCheckButtonLabel()
    viewState.enableCheckButton()
  }

  /**
   * Paired with hideProgress: the check button stays disabled and unlabeled until the request
   * ends.
   */
  @VisibleForTesting fun showLoading() {
    viewState.showProgress()
    viewState.disableCheckButton()
    viewState.clearCheckButtonLabel()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    locationModel.location?.run {
      viewState.applyColorTheme(colorTheme)
      // The prompt is used as both the hint and the input error text.
      promoCodePrompt?.let {
        viewState.showHint(it)
        viewState.showInputError(it)
      }
    }
    // Called whether or not a location or prompt is present.
    viewState.navigateToNext()
  }
}
