/*
 * Contract for an input check. By default each call keeps only its latest copy for replay, while
 * navigation and hiding the keyboard run once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface CondoParkingView: BaseErrorView {

    fun showInputError(error: String?)
    fun showHint(hint: String)
    fun clearCheckButtonLabel()
    fun applyColorTheme(colorTheme: ColorTheme)
    fun restoreCheckButtonLabel()
    /**
     * disableCheckButton and enableCheckButton are separate tags. Both may be replayed, in the
     * order they were last called, so the most recent one takes effect.
     */
    fun disableCheckButton()
    fun showProgress()
    fun hideProgress()
    fun enableCheckButton()

    @OneExecution
    fun navigateToNext()

    @OneExecution
    fun hideKeyboard()
}
