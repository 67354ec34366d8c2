/*
 * Passes any error from onDeleteConfirmed's Rx call to the presenter's handleError.
 */
package io.brasazo.premiumparking.mvp.presenters

internal class DeleteErrorHandler(private val presenter: AddVehiclePresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.handleError(throwable)
    }
}
