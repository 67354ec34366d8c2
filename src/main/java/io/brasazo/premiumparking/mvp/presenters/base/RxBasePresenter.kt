package io.brasazo.premiumparking.mvp.presenters.base

import app.parking.view.BaseErrorView
import io.brasazo.premiumparking.mvp.common.ErrorConsumer

/**
 * RxPresenter whose view shows errors: handleError sorts a failure into a network error, a
 * message parsed from the server's answer, or an unhandled error, and shows it.
 */
abstract class RxBasePresenter<V : BaseErrorView> : RxPresenter<V>() {

    open fun handleError(throwable: Throwable) {
        object : ErrorConsumer() {
            override fun handleNetworkError() {
                viewState.showNetworkError()
            }

            override fun handleParsedError(parsedError: String) {
                viewState.showParsedError(parsedError)
            }

            override fun handleUnhandledError() {
                viewState.showUnhandledError()
            }
        }.accept(throwable)
    }
}
