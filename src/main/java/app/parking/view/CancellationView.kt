/*
 * Contract for a screen that cancels a recurring rate. The rate list, the chosen date, progress
 * and the confirm button are kept as the latest call per method and replayed to a recreated view.
 * The cancel-button toggles, navigation and the confirm popup run only once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ReoccurringRate
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.joda.time.DateTime

interface CancellationView: BaseErrorView {

    /**
     * selectedRateIndex is passed beside the list so a replayed call restores the current
     * selection together with the rates.
     */
    @AddToEndSingle
    fun showRates(rates: List<ReoccurringRate>, selectedRateIndex: Int)

    @AddToEndSingle
    fun showChangeDate(selectedDate: DateTime)

    @AddToEndSingle
    fun activateConfirmButton()

    /**
     * showProgress and hideProgress have different tags, so both can sit in the queue. Replay runs
     * them in the order they were last called, and the later one wins.
     */
    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    /**
     * This toggle and showCancelBtn are one-shot, so a recreated view is not told the button's
     * last visibility.
     */
    @OneExecution
    fun hideCancelBtn()

    @OneExecution
    fun showCancelBtn()

    @OneExecution
    fun navigateToCancellationPolicyRules(info: String?)

    @OneExecution
    fun navigateBackWithUpdate()

    @OneExecution
    fun showCancelConfirmPopup()


}
