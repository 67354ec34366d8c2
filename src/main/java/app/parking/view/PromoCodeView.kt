package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Progress and button visibility are OneExecution and are not restored after recreation.
 */
interface PromoCodeView : BaseErrorView {

    @OneExecution
    fun showPromoError()

    @OneExecution
    fun showPromoCodeApplied()

    @AddToEndSingle
    fun applyColorTheme(colorTheme: ColorTheme?)

    @OneExecution
    fun hideApplyPromoCodeButton()

    @OneExecution
    fun hideProgress()

    @AddToEndSingle
    fun initProgressSteps(step: Int)

    @OneExecution
    fun navigateToScanCard()

    @AddToEndSingle
    fun showDiscountAmount(value: Double)

    /**
     * This stays queued, so the permission request is issued again each time a view attaches.
     */
    @AddToEndSingle
    fun requestCameraPermissions()

    @OneExecution
    fun showApplyPromoCodeButton()

    @OneExecution
    fun showProgress()

    @OneExecution
    fun showPromoCodeInputDialog()

    @OneExecution
    fun disableContinueButton()

    @OneExecution
    fun enableContinueButton()
}
