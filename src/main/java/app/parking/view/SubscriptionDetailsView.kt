/*
 * Subscription details view whose commands default to AddToEndSingle through the interface
 * annotation. Location, dates, price, vehicles, payment details and button visibility are kept as
 * the last call of each and replayed on reattach. Commands marked OneExecution are delivered once:
 * navigation, loading and progress indicators, toasts, the receipt popup, and enabling or
 * disabling payments.
 */
package app.parking.view

import androidx.annotation.StringRes
import io.brasazo.premiumparking.api.models.ParkingLocationInfo
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Vehicle
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface SubscriptionDetailsView : BaseErrorView {

    fun setLocationInfo(locationInfo: ParkingLocationInfo)

    fun setScreenTitle(title: String)

    fun setVehicles(vehicles: List<Vehicle>)

    fun setOrderNumber(number: String)

    fun setPaymentInfo(paymentInfo: PaymentMethod)

    /**
     * This is a separate command from setPaymentInfo, so both may sit in the replay queue and are
     * replayed in call order.
     */
    fun hidePaymentInfo()

    fun setStartDate(startDate: String)

    fun setRenewDate(renewDate: String)

    fun setRenewTimeTitle(renewTitle: String)

    fun showRenewTime()

    fun hideRenewTime()

    fun setRatePrice(price: String)

    fun setParkingExpired(isExpired: Boolean)

    fun setAccessHours(hours: String)

    fun hideAccessHours()

    fun showRateWillChangeInfo(rate: String, period: String)

    fun showCancelSubsInfo(period: String)

    fun showCheckPayment()

    fun hidePaymentsContainer()

    fun showPaymentsContainer()

    fun showWalletPayment()

    fun setCardPayment(cardPayment: PaymentMethod)

    fun showSuccessPaymentMethodChangeMessage()

    fun showChangeSubscriptionBtn()

    fun hideChangeSubscriptionBtn()

    fun showVehicleActionBtn()

    fun hideVehicleActionBtn()

    fun setupProvideVehicleButton()

    fun setupEditVehicleButton()

    fun showReactivateButton()

    fun hideReactivateButton()

    fun showVehiclesSelection(vehicles: ArrayList<Vehicle>?, subscriptionId: Long)

    @OneExecution
    fun navigateToChangePaymentScreen(subscriptionId: Long, locationId: Long)

    @OneExecution
    fun navigateToReactivateScreen(subscriptionId: Long)

    @OneExecution
    fun navigateToChangeSubscriptionScreen(subscriptionId: Long)

    @OneExecution
    fun showLoading()

    @OneExecution
    fun hideLoading()

    @OneExecution
    fun showProgressDialog()

    @OneExecution
    fun hideProgressDialog()

    @OneExecution
    fun showToast(@StringRes messageRes: Int)

    @OneExecution
    fun openSendReceiptPopup(deviceNumber: String)

    /**
     * Runs once, so a recreated view does not get the last enabled state replayed.
     */
    @OneExecution
    fun enablePayments()

    @OneExecution
    fun disablePayments()
}
