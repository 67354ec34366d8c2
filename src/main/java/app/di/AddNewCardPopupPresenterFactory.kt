/*
 * Builds an AddNewCardPopupPresenter on demand. It pulls five collaborators from the Kodein direct
 * context and passes the caller's Boolean straight through as stripeOnly.
 */
package app.di

import app.parking.api.ParkingApi
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import app.parking.data.SubscriptionDao
import app.parking2.PaymentTokenService
import io.brasazo.premiumparking.mvp.presenters.AddNewCardPopupPresenter
import org.kodein.di.DirectDI as BindingContext
import org.kodein.di.instance

internal object AddNewCardPopupPresenterFactory :
  Function2<BindingContext, Boolean, AddNewCardPopupPresenter> {

  /**
   * Every dependency is looked up again on each call. A binding must exist for each of the five
   * types, or Kodein throws while the presenter is being built.
   */
  override fun invoke(bindProvider: BindingContext, model: Boolean): AddNewCardPopupPresenter {
     return AddNewCardPopupPresenter(
      api =
      bindProvider.instance<ParkingApi>(),
      subscriptionRepository =
      bindProvider.instance<SubscriptionDao>(),
      defaultsStoreRepository =
      bindProvider.instance<PaymentDefaultsStore>(),
      paymentMethodRepository =
      bindProvider.instance<PaymentMethodDao>(),
      stripeInteractor = bindProvider.instance<PaymentTokenService>(),
      stripeOnly = model
    )
  }
}
