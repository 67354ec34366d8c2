/*
 * Contract for a multi-step verification screen. Steps, date range, summary, confirmation, retry,
 * footer, timer, header image, banner, code form and buttons keep their latest call per method and
 * are replayed. Only moving to the next step and exiting run once.
 */
package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface VerifyView: BaseErrorView {
    @AddToEndSingle
    fun showNextStep()

    @AddToEndSingle
    fun hideNextStep()

    /**
     * Both bounds are Long values, stored and replayed as one call.
     */
    @AddToEndSingle
    fun showDateRange(startDate: Long, endDate: Long)

    @AddToEndSingle
    fun hideDateRange()

    @AddToEndSingle
    fun showSummary()

    @AddToEndSingle
    fun hideSummary()

    @AddToEndSingle
    fun showConfirmation()

    @AddToEndSingle
    fun hideConfirmation()

    @OneExecution
    fun navigateNext()

    @AddToEndSingle
    fun showRetryButton()

    @AddToEndSingle
    fun hideRetryButton()

    /**
     * This is one-shot, so the exit is delivered once, even if no view is attached when it is called.
     */
    @OneExecution
    fun exitWithResult()

    @AddToEndSingle
    fun showFooter()

    @AddToEndSingle
    fun hideFooter()

    @AddToEndSingle
    fun showTimer()

    @AddToEndSingle
    fun hideTimer()

    @AddToEndSingle
    fun showHeaderImage()

    @AddToEndSingle
    fun hideHeaderImage()

    @AddToEndSingle
    fun showBanner()

    /**
     * The banner text is stored separately from showBanner, so both calls are replayed.
     */
    @AddToEndSingle
    fun showBannerText(text: String)

    @AddToEndSingle
    fun showCodeForm()

    @AddToEndSingle
    fun showResendButton()

    /**
     * No matching show call is declared, so once stored this hide is replayed on each reattach.
     */
    @AddToEndSingle
    fun hideCountdown()

    @AddToEndSingle
    fun showVerifyButton()

    @AddToEndSingle
    fun hideVerifyButton()
}
