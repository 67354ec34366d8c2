/*
 * Decides whether charge and star space options are offered at the current location and routes the
 * user to the next parking screen. On first attach, the star rates decide whether the view's
 * actions are enabled or disabled, and the charge rates decide whether they are hidden or shown.
 * Both lists go through the same availability test, and the open methods only navigate.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting

import app.parking.ParkingFlowPresenter
import app.parking.view.ActionsView

import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter

import ru.terrakok.cicerone.Router

class ChooseSpaceTypePresenter(
    private val locationModel: ParkingFlowPresenter,
    private val router: Router
) : RxPresenter<ActionsView>() {

  /**
   * Returns true when the list is null or empty, when the location is a competitor one, or when
   * the first value of checkPaymentAvailability(false) is true.
   */
  private fun isRateListUnavailable(list: List<Rate>?): Boolean {
    val noRates = list.isNullOrEmpty()
    return noRates || locationModel.isCompetitorLocation() ||
        locationModel.checkPaymentAvailability(false).first
  }

  fun openChargeSpace() {
    router.navigateTo(Screens.ChargeSpaceScreen)
  }

  /**
   * Goes to the durations screen only when a location is set and allows durations; a null location
   * goes to the rates structure screen.
   */
  fun openRatesOrDuration() {
    val locationID = locationModel.location
    if (locationID != null && locationID.isAllowsDurations) {
      router.navigateTo(Screens.ChooseSessionDurationScreen)
    } else {
      router.navigateTo(Screens.LocationRatesStructureScreen)
    }
  }

  fun openStarSpace() {
    router.navigateTo(Screens.StarSpaceScreen)
  }

  @VisibleForTesting fun updateRates() {
    // Holds the charge rates: a list that passes the availability test hides the actions, and
    // anything else shows them.
    val hasOnlyDefaultRate = locationModel.chargeRates
    if (!isRateListUnavailable(hasOnlyDefaultRate) && hasOnlyDefaultRate != null) {
      viewState.hideActions()
    } else {
      viewState.showActions()
    }
  }

  @VisibleForTesting fun updateSpaceTypes() {
    // Holds the star rates: a list that passes the availability test enables the actions, and
    // anything else disables them.
    val checkPaymentAvailability = locationModel.starRates
    if (!isRateListUnavailable(checkPaymentAvailability) && checkPaymentAvailability != null) {
      viewState.enableActions()
    } else {
      viewState.disableActions()
    }
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    updateSpaceTypes()
    updateRates()
  }

}
