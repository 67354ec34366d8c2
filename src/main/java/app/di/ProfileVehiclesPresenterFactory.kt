/*
 * Produces a ProfileVehiclesPresenter. Its sole model, a SubscriptionVehicleManager, is resolved
 * from the Kodein direct context each time the factory is invoked.
 */
package app.di

import app.parking.SubscriptionVehicleManager
import io.brasazo.premiumparking.mvp.presenters.ProfileVehiclesPresenter
import org.kodein.di.DirectDI as BindingContext
import org.kodein.di.instance

internal object ProfileVehiclesPresenterFactory :
    Function1<BindingContext, ProfileVehiclesPresenter> {
  override fun invoke(bindProvider: BindingContext): ProfileVehiclesPresenter =
      ProfileVehiclesPresenter(
          model = bindProvider.instance<SubscriptionVehicleManager>())
}
