/*
 * Builds a ParkingStopwatchPresenter around a ParkingSessionManager the caller already holds. It
 * adds a VehicleProvider and a tagged EventSender, both resolved from Kodein.
 */
package app.di

import app.parking.ParkingSessionManager
import io.brasazo.premiumparking.mvp.presenters.ParkingStopwatchPresenter
import org.kodein.di.DirectDI as BindingContext
import app.analytics.EventSender
import app.parking2.VehicleProvider
import org.kodein.di.instance

internal object ParkingStopwatchPresenterFactory : Function2<BindingContext, ParkingSessionManager, ParkingStopwatchPresenter> {
  /**
   * The EventSender is fetched under the tag "Endless Session", so the container needs a binding
   * registered with that exact tag string.
   */
  override fun invoke(bindProvider: BindingContext, model: ParkingSessionManager): ParkingStopwatchPresenter =
    ParkingStopwatchPresenter(
      model = model,
      vacantVehicles = bindProvider.instance<VehicleProvider>(),
      paymentTracking = bindProvider.instance<EventSender>("Endless Session")
    )
}
