/*
 * Creates a ConfirmProductVehiclePresenter with no caller arguments. It resolves
 * SubscriptionVehicles as the model and ProductManager as the product model from the Kodein direct
 * context each time it runs.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.ConfirmProductVehiclePresenter
import org.kodein.di.DirectDI as BindingContext
import app.parking.ProductManager
import app.parking.SubscriptionVehicles
import org.kodein.di.instance

internal object ConfirmProductVehiclePresenterFactory :
  Function1<BindingContext, ConfirmProductVehiclePresenter> {
  override fun invoke(bindProvider: BindingContext): ConfirmProductVehiclePresenter =
    ConfirmProductVehiclePresenter(
      model = bindProvider.instance<SubscriptionVehicles>(),
      productModel = bindProvider.instance<ProductManager>()
    )
}
