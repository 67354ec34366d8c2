/*
 * Errors that several screens share. Each is one-shot, so an error is shown once and is not
 * replayed when a view reattaches.
 */
package app.parking.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface BaseErrorView: MvpView {

    @OneExecution
    fun showUnhandledError()

    @OneExecution
    fun showParsedError(message: String)

    @OneExecution
    fun showNetworkError()
}
