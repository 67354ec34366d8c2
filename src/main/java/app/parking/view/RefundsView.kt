/*
 * Contract for a refunds list. The interface annotation makes calls one-shot by default, so
 * loading, navigation and exit run once, while only the refunds list is kept for replay.
 */
package app.parking.view

import app.dto.RefundHolder
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface RefundsView: BaseErrorView {

    @AddToEndSingle
    fun showRefunds(refunds: List<RefundHolder.Refund>)

    fun showLoading()

    fun hideLoading()

    fun navigateToCancellationPolicyRules(info: String)

    fun exitWithResult()
}
