/*
 * Passes any error from loadVehicleParams to the presenter's handleError, the same as the other
 * handlers.
 */
package io.brasazo.premiumparking.mvp.presenters

internal class VehicleParamsErrorHandler(private val presenter: AddVehiclePresenter) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.handleError(throwable)
    }
}
