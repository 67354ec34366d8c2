/*
 * Payment screen contract covering payment method, vehicle, rate groups, partner products, theme
 * and pay button. Persisted commands keep their latest call and replay in order to a recreated
 * view; navigation, payment requests, popups and vibration run once. RemindersView extends this
 * interface, so its view must implement every command here too.
 */
package app.parking.view

import androidx.annotation.DrawableRes

import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.PaymentInfoState
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.api.room.entity.Vehicle

import java.util.ArrayList

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PaymentMethodsView2 : BaseErrorView {

    @AddToEndSingle
    fun showPaymentMethod(paymentMethod: PaymentMethod)

    @AddToEndSingle
    fun hidePaymentMethod()

    @AddToEndSingle
    fun showPayButton()

    /**
     * One-shot, so the promo-code button state is not restored after recreation; the presenter
     * must call again to set it.
     */
    @OneExecution
    fun showApplyPromoCodeButton()

    @OneExecution
    fun hideApplyPromoCodeButton()

    @AddToEndSingle
    fun showGooglePayButton()

    @AddToEndSingle
    fun hideGooglePayButton()

    @AddToEndSingle
    fun showActiveSessionWithAnotherVehicle(vehicle: Vehicle)

    @AddToEndSingle
    fun hideActiveSessionWithAnotherVehicle()

    /**
     * Runs once per call, so the availability check is not repeated on each reattach.
     */
    @OneExecution
    fun checkGooglePayAvailability()

    @OneExecution
    fun navigateToChoseVehicleScreen(vehicles: ArrayList<Vehicle>)

    @OneExecution
    fun navigateToAddNewVehicleScreen()

    /**
     * One-shot: the selected vehicle is not replayed, unlike showActiveSessionWithAnotherVehicle.
     */
    @OneExecution
    fun setSelectedVehicle(vehicle: Vehicle)

    /**
     * Runs once, so a recreated view does not receive the payment request again.
     */
    @OneExecution
    fun requestPayment(price: String)

    @OneExecution
    fun closeScreen(resultCode: Int?)

    @AddToEndSingle
    fun hidePayButton()

    @AddToEndSingle
    fun disablePaymentMethods()

    @AddToEndSingle
    fun showRateGroups(rateGroups: List<RateGroup>, selectedIndex: Int)

    @AddToEndSingle
    fun hideRateGroups()

    @AddToEndSingle
    fun showPaymentsLoading()

    @AddToEndSingle
    fun hidePaymentsLoading()

    @AddToEndSingle
    fun showRateLoading()

    @AddToEndSingle
    fun hideRateLoading()

    @AddToEndSingle
    fun showEventMessage(message: String)

    @AddToEndSingle
    fun hideEventMessage()

    @AddToEndSingle
    fun showPartnerProducts(partnerProducts: List<PartnerProduct>)

    @AddToEndSingle
    fun hidePartnerProducts()

    @AddToEndSingle
    fun showGooglePayPaymentMethod()

    /**
     * Only the latest flag is kept: setGooglePayEnabled(false) then setGooglePayEnabled(true)
     * replays just true.
     */
    @AddToEndSingle
    fun setGooglePayEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setPayButtonState(isEnabled: Boolean)

    @OneExecution
    fun navigateToPaymentInfoScreen(cost: ParkingCost?, startTime: Long, isCustomerDedicatedParkingEnabled: Boolean, state: PaymentInfoState)

    @OneExecution
    fun navigateToTerms(url: String)

    @OneExecution
    fun showPromoCodeInputDialog()

    @AddToEndSingle
    fun showBlackout(message: String)

    @AddToEndSingle
    fun hideBlackout()

    @AddToEndSingle
    fun showProgressDialog()

    @AddToEndSingle
    fun hideProgressDialog()

    /**
     * Persisted, so a recreated view is themed again with the last id and theme passed.
     */
    @AddToEndSingle
    fun applyColorTheme(themeId: String, colorTheme: ColorTheme)

    @AddToEndSingle
    fun showWalletImage(walletImageUrl: String?, @DrawableRes walletImageDrawableRes: Int)

    @AddToEndSingle
    fun hideWalletImage()

    /**
     * One-shot, so recreating the view does not vibrate again.
     */
    @OneExecution
    fun vibrateOnPurchase()

    /**
     * Each popup is one-shot and shown once per call.
     */
    @OneExecution
    fun showNoCardPopup()

    @OneExecution
    fun showNoVehiclePopup()

    @OneExecution
    fun showExpireCardPopup()
}
