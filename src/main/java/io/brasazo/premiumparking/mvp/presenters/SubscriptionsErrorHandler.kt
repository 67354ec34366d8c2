/*
 * Passes any error from loadSubscriptions to the presenter's handleError, the same as the other
 * handlers.
 */
package io.brasazo.premiumparking.mvp.presenters

internal class SubscriptionsErrorHandler(private val presenter: AddVehiclePresenter) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.handleError(throwable)
    }
}
