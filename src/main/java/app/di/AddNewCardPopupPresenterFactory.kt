package app.di

import app.parking.api.ParkingApi
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import app.parking.data.SubscriptionDao
import app.parking2.PaymentTokenService
import functions.Function2
import io.brasazo.premiumparking.mvp.presenters.AddNewCardPopupPresenter
import bindings.BindingContext
import types.DependencyKey
import types.TypeUtils

/**
 * Takes a Boolean. Each call builds an AddNewCardPopupPresenter with five looked-up dependencies.
 */
internal object AddNewCardPopupPresenterFactory :
  Function2<BindingContext, Boolean, AddNewCardPopupPresenter> {

  /**
   * The Boolean only sets isRequiredNewPaymentAdded. It has no effect on which bindings are looked
   * up.
   */
  override fun invoke(bindProvider: BindingContext, model: Boolean): AddNewCardPopupPresenter {
     // All five lookups are untagged. They are evaluated in the order written, before the
     // presenter is constructed.
     return AddNewCardPopupPresenter(
      parkingApi =
      bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(AddNewCardKeyA().superType), ParkingApi::class.java), null),
      subDao =
      bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(AddNewCardKeyB().superType), SubscriptionDao::class.java), null),
      paymentDefaultsStore =
      bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(AddNewCardKeyC().superType), PaymentDefaultsStore::class.java), null),
      paymentMethodDao =
      bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(AddNewCardKeyD().superType), PaymentMethodDao::class.java), null),
      tokenService = bindProvider.direct().instance(
        DependencyKey(TypeUtils.typeToken(AddNewCardKeyE().superType), PaymentTokenService::class.java),
        null
      ),
      isRequiredNewPaymentAdded = model
    )
  }
}
