/*
 * Payment action button contract; calls are one-shot by default, with the Google Pay availability
 * check replayed on reattach.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PaymentActionView : MvpView {

    fun applyColorTheme(label: String?, colorTheme: ColorTheme?)

    @AddToEndSingle
    fun checkGooglePayAvailability()

    fun hideActionButton()

    /**
     * Delivered once, so a recreated view gets no button or callback until this is sent again.
     */
    fun showActionButton(label: String?, colorTheme: ColorTheme?, callback: () -> Unit)

}
