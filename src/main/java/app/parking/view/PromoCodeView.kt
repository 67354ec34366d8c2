package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Apply button visibility is OneExecution and is not restored after recreation.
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

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun initProgressSteps(step: Int)

    @OneExecution
    fun navigateToScanCard()

    @AddToEndSingle
    fun showDiscountAmount(value: Double)

    /**
     * This runs once and is not replayed when a view attaches.
     */
    @OneExecution
    fun requestCameraPermissions()

    @OneExecution
    fun showApplyPromoCodeButton()

    @AddToEndSingle
    fun showProgress()

    @OneExecution
    fun showPromoCodeInputDialog()

    @AddToEndSingle
    fun disableContinueButton()

    @AddToEndSingle
    fun enableContinueButton()
}
