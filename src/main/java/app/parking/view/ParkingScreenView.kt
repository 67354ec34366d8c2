/*
 * Main parking screen view. Messages, errors, warnings, hints, empty states, progress and the
 * retry button are AddToEndSingle state, restored on reattach from the last call of each command.
 * Expiry, renewal, remaining time and no-internet notices fire once.
 */
package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ParkingScreenView : BaseErrorView {

    @AddToEndSingle
    fun showMessage(message: String)

    @AddToEndSingle
    fun hideKeyboard()

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun showError(error: String)

    @AddToEndSingle
    fun hideError()

    @AddToEndSingle
    fun showHint(hint: String)

    @AddToEndSingle
    fun showWarning(message: String)

    @AddToEndSingle
    fun hideWarning()

    @OneExecution
    fun showTicketExpired()

    @AddToEndSingle
    fun showToastMessage(message: String)

    @AddToEndSingle
    fun hideSearch()

    @AddToEndSingle
    fun showEmptyState()

    @AddToEndSingle
    fun hideEmptyState()

    @AddToEndSingle
    fun showProgress()

    @OneExecution
    fun showRenewalSuccess()

    /**
     * Delivered once, so a recreated view receives no remaining-time value until the next call.
     */
    @OneExecution
    fun showRemainingTime(remaining: String, millis: Long)

    @AddToEndSingle
    fun showAuthorizationRequired()

    @AddToEndSingle
    fun showCardError()

    @OneExecution
    fun showTimeExpired()

    @AddToEndSingle
    fun showReservationsEmpty()

    @AddToEndSingle
    fun showRetryButton()

    @AddToEndSingle
    fun hideRetryButton()

    @OneExecution
    fun showNoInternet()
}
