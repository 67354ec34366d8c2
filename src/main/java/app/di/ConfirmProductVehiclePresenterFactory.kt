package app.di

import functions.Function1
import io.brasazo.premiumparking.mvp.presenters.ConfirmProductVehiclePresenter
import bindings.BindingContext
import types.DependencyKey
import types.TypeUtils
import app.parking.ProductManager
import app.parking.SubscriptionVehicles

/**
 * Builds a ConfirmProductVehiclePresenter on each call. It takes no caller argument.
 */
internal object ConfirmProductVehiclePresenterFactory :
  Function1<BindingContext, ConfirmProductVehiclePresenter> {
  /**
   * Both lookups pass a null tag, so both use untagged bindings.
   */
  override fun invoke(bindProvider: BindingContext): ConfirmProductVehiclePresenter =
    ConfirmProductVehiclePresenter(
      subscriptionVehicles = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(ConfirmProductVehicleKeyA().superType), SubscriptionVehicles::class.java), null),
      productManager = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(ConfirmProductVehicleKeyB().superType), ProductManager::class.java), null)
    )
}
