/*
 * Error contract: the Skip methods reach only an attached view and are dropped otherwise, and
 * initWalletTransactionsStream replays on reattach.
 */
package app.parking.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@AddToEndSingle
interface ErrorView : MvpView {

    @Skip
    fun showNetworkError()

    @Skip
    fun showParsedError(cause: String)

    @Skip
    fun showUnhandledError()

    fun initWalletTransactionsStream()

}
