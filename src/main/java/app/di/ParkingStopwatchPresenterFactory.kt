package app.di

import app.parking.ParkingSessionManager
import functions.Function2
import io.brasazo.premiumparking.mvp.presenters.ParkingStopwatchPresenter
import bindings.BindingContext
import types.DependencyKey
import types.TypeUtils
import app.analytics.EventSender
import app.parking2.VehicleProvider

/**
 * Builds one ParkingStopwatchPresenter per call around the given session manager.
 */
internal object ParkingStopwatchPresenterFactory : Function2<BindingContext, ParkingSessionManager, ParkingStopwatchPresenter> {
  /**
   * EventSender is looked up under the tag "Endless Session", which must match its binding
   * exactly. VehicleProvider is looked up with no tag.
   */
  override fun invoke(bindProvider: BindingContext, model: ParkingSessionManager): ParkingStopwatchPresenter =
    ParkingStopwatchPresenter(
      activeParkingSession = model,
      vehicleProvider = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(ParkingStopwatchServiceKey().superType), VehicleProvider::class.java), null),
      endless = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(EndlessSessionKey().superType), EventSender::class.java), "Endless Session")
    )
}
