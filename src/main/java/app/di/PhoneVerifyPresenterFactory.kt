package app.di

import app.params.PhoneVerifyParams
import app.parking.LoginViewModel
import functions.Function2
import io.brasazo.premiumparking.mvp.presenters.PhoneVerifyPresenter
import bindings.BindingContext
import ru.terrakok.cicerone.Router
import types.DependencyKey
import types.TypeUtils

/**
 * Builds a PhoneVerifyPresenter from a looked-up LoginViewModel and Router plus the caller's
 * params.
 */
internal object PhoneVerifyPresenterFactory :
  Function2<BindingContext, PhoneVerifyParams, PhoneVerifyPresenter> {
  /**
   * Here model is the PhoneVerifyParams argument, but the presenter's own model parameter receives
   * the LoginViewModel.
   */
  override fun invoke(bindProvider: BindingContext, model: PhoneVerifyParams): PhoneVerifyPresenter =
    PhoneVerifyPresenter(
      model = bindProvider.direct().instance(
        DependencyKey(TypeUtils.typeToken(PhoneVerifyKeyA().superType), LoginViewModel::class.java),
        null
      ),
      router = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(PhoneVerifyRouterKey().superType), Router::class.java), null),
      showNewPassword = model.showNewPassword,
      resendForNewPassword = model.nextResendForNewPass
    )
}
