/*
 * Moxy view for the checkout flow: coupon, duration, products, subscriptions, vehicle, receipt and
 * payment steps. Visible state, such as which section is shown and its values, uses
 * AddToEndSingle, so a recreated view is rebuilt from the last call of each command. One-off
 * events such as dialogs, success notices, spinners and navigation use OneExecution and are not
 * replayed.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface ParkingCheckoutView : BaseErrorView {

    /**
     * AddToEndSingle keys on the command, so a later showCoupon replaces the earlier one in the
     * replay queue, while showCouponInput and hideCouponInput remain separate entries.
     */
    @AddToEndSingle
    fun showCoupon(couponId: String)

    @AddToEndSingle
    fun showCouponInput()

    @AddToEndSingle
    fun hideCouponInput()

    @AddToEndSingle
    fun showPromoError(message: String)

    @AddToEndSingle
    fun showTimeOption(minutes: Int)

    @AddToEndSingle
    fun showSelectedOption(minutes: Int)

    @AddToEndSingle
    fun hideSelectedOption()

    @AddToEndSingle
    fun showContactInfo()

    @AddToEndSingle
    fun hideDurationPicker()

    /**
     * showRange is replayed as state, whereas showDateRange below, with the same arguments, is
     * delivered once.
     */
    @AddToEndSingle
    fun showRange(minutesFrom: Int, minutesTo: Int)

    @AddToEndSingle
    fun showDuration(minutes: Int)

    @OneExecution
    fun showTermsDialog()

    @AddToEndSingle
    fun hideContactInfo()

    @OneExecution
    fun showDateRange(minutesFrom: Int, minutesTo: Int)

    @AddToEndSingle
    fun showProducts(products: List<Product>)

    @AddToEndSingle
    fun hideProducts()

    @AddToEndSingle
    fun showSubscriptions(list: List<Subscription>)

    @AddToEndSingle
    fun hideSubscriptions()

    @AddToEndSingle
    fun showNoSubscriptions()

    @AddToEndSingle
    fun showReceipt()

    @AddToEndSingle
    fun hideReceipt()

    @AddToEndSingle
    fun showVehicleInfo()

    @AddToEndSingle
    fun hideVehicleInfo()

    @OneExecution
    fun showPriceChanged()

    @AddToEndSingle
    fun showSubscriptionNotice()

    @AddToEndSingle
    fun hideSubscriptionNotice()

    @OneExecution
    fun showPromoSuccess()

    @AddToEndSingle
    fun showCouponError(message: String)

    /**
     * Both spinner commands run once, and neither is replayed to a recreated view.
     */
    @OneExecution
    fun showLoadingSpinner()

    @OneExecution
    fun hideLoadingSpinner()

    @OneExecution
    fun hideCheckout()

    @AddToEndSingle
    fun setLicensePlate(vehicle: Vehicle)

    @AddToEndSingle
    fun showLicenseInput()

    @AddToEndSingle
    fun showOrderSummary()

    @AddToEndSingle
    fun showOrderNumber(orderNumber: String)

    @AddToEndSingle
    fun showPurchaseError(message: String)

    @OneExecution
    fun showPurchaseSuccess()

    @OneExecution
    fun showConfirmation()

    @OneExecution
    fun hideConfirmation()

    @OneExecution
    fun showSubscriptionsLoaded()

    @AddToEndSingle
    fun showSubscriptionsLoading()

    @OneExecution
    fun showSubscriptionPeriod(period: Int)

    @OneExecution
    fun showExpiration(time: Long)

    @OneExecution
    fun showEmptyCart()

    @OneExecution
    fun showProductPrice(price: Int)

    @OneExecution
    fun showVehicleChoices(vehicles: ArrayList<Vehicle>?, locationId: Long)

    @AddToEndSingle
    fun showRetryOption()

    @AddToEndSingle
    fun hideRetryOption()

    @AddToEndSingle
    fun showPaymentProgress()

    @AddToEndSingle
    fun hidePaymentProgress()

    /**
     * With Skip, this runs only if a view is attached at the time of the call and is never queued.
     */
    @Skip
    fun removeFCMToken()

    /**
     * Navigation commands run once, so returning to this view does not repeat the navigation.
     */
    @OneExecution
    fun navigateToChangePaymentScreen(licensePlateId: Long, paymentMethodId: Long)

    @OneExecution
    fun navigateToChangeSubscriptionScreen(licensePlateId: Long)

    @OneExecution
    fun navigateToReactivateScreen(paymentMethodId: Long)

    @OneExecution
    fun hideResendProgress()

    @AddToEndSingle
    fun showSubscriptionList()
}
