package app.di

import app.parking.SubscriptionVehicleManager
import functions.Function1
import io.brasazo.premiumparking.mvp.presenters.ProfileVehiclesPresenter
import bindings.BindingContext
import types.DependencyKey
import types.TypeUtils

/**
 * Builds a ProfileVehiclesPresenter per call with one untagged dependency.
 */
internal object ProfileVehiclesPresenterFactory :
    Function1<BindingContext, ProfileVehiclesPresenter> {
  /**
   * The lookup runs on each invoke, not when this object is created.
   */
  override fun invoke(bindProvider: BindingContext): ProfileVehiclesPresenter =
      ProfileVehiclesPresenter(
          subVehicleManager = bindProvider.direct().instance(
              DependencyKey(TypeUtils.typeToken(ProfileVehiclesKey().superType),
              SubscriptionVehicleManager::class.java), null))
}
