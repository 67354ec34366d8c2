/*
 * Payment summary contract built on PaymentMethodsView2: prices, times, address, promotion, labels
 * and pay button state persist as the latest call per method and replay on reattach, while
 * navigation, dialogs, wallet actions and rate details are one-shot. The pay button uses two
 * separate methods, so both can replay in the order they were last called.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.errors.ErrorParkingCostHolder
import io.brasazo.premiumparking.api.room.entity.Vehicle

import app.dto.Session

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PaymentSummaryView : PaymentMethodsView2 {

    @AddToEndSingle
    fun disablePayButton()

    @AddToEndSingle
    fun enablePayButton()

    @AddToEndSingle
    fun hideExtensionLabel()

    @AddToEndSingle
    fun hidePromotion()

    @AddToEndSingle
    fun hideRateDetailsMessage()

    /**
     * Blackout highlighting is one-shot and is not redone on reattach.
     */
    @OneExecution
    fun highlightBlackouts()

    @AddToEndSingle
    fun initProgressSteps(step: Int)

    @OneExecution
    fun navigateToContactInfoScreen()

    @OneExecution
    fun navigateToSessionConfirmationScreen(session: Session?, vehicle: Vehicle?)

    @OneExecution
    fun navigateToWalletScreen()

    @OneExecution
    fun openPartnerProductsDetailsScreen(partnerProduct: PartnerProduct?)

    @OneExecution
    fun setApplyWalletAction()

    @OneExecution
    fun setRefillWalletAction()

    /**
     * The nullable error list is passed as given, and the dialog is shown once, not again after
     * recreation.
     */
    @OneExecution
    fun showChangeDurationDialog(errorList: ErrorParkingCostHolder.ErrorList?)

    @AddToEndSingle
    fun showDurationTime(duration: String?)

    @AddToEndSingle
    fun showEndsTime(endTime: String?)

    @AddToEndSingle
    fun showExtensionLabel()

    @AddToEndSingle
    fun showLocationAddress(address: String?)

    @AddToEndSingle
    fun showPromotion(promotion: String?)

    /**
     * Rate details go to one view once, with starts and currency passed through unchanged.
     */
    @OneExecution
    fun showRateDetails(availableRate: ParkingCost?, starts: Long, currency: String?)

    @AddToEndSingle
    fun showRateDetailsMessage(rateDetailsMessage: String?)

    @AddToEndSingle
    fun showStartsTime(startsTime: String?)

    /**
     * Button price and total price are separate methods, so each keeps its own latest string for
     * replay.
     */
    @AddToEndSingle
    fun showTotalButtonPrice(price: String?)

    @AddToEndSingle
    fun showTotalPrice(price: String?)

    @OneExecution
    fun clearViewState()
}
