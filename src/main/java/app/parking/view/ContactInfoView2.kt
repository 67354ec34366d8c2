/*
 * Contract for a contact-info screen. By default the latest call per method is replayed, which
 * covers title, subtitle, hint, error, progress, the empty list and retry. Only navigation runs
 * once.
 */
package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface ContactInfoView2: BaseErrorView {

    @OneExecution
    fun navigateBack()

    fun showProgress()
    fun hideProgress()

    fun setTitle(title: String)
    fun setSubtitle(subtitle: String?)

    @OneExecution
    fun navigateToItem(itemId: String, itemValue: Long)

    fun setHint(hint: String)
    /**
     * Nullable, so a null call is stored and replayed in place of an earlier error message.
     */
    fun setError(error: String?)
    fun hideKeyboard()

    fun showEmptyList()
    fun hideEmptyList()

    fun showRetry()
    fun hideRetry()
}
