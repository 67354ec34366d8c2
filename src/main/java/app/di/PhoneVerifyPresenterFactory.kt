/*
 * Builds a PhoneVerifyPresenter from PhoneVerifyParams together with a LoginViewModel and a
 * Router, both resolved from the Kodein direct context.
 */
package app.di

import app.params.PhoneVerifyParams
import app.parking.LoginViewModel
import io.brasazo.premiumparking.mvp.presenters.PhoneVerifyPresenter
import org.kodein.di.DirectDI as BindingContext
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

internal object PhoneVerifyPresenterFactory :
  Function2<BindingContext, PhoneVerifyParams, PhoneVerifyPresenter> {
  /**
   * Two params fields are remapped under new names: showNewPassword feeds resetPassword, and
   * nextResendForNewPass feeds timerDuration.
   */
  override fun invoke(bindProvider: BindingContext, model: PhoneVerifyParams): PhoneVerifyPresenter =
    PhoneVerifyPresenter(
      authModel = bindProvider.instance<LoginViewModel>(),
      router = bindProvider.instance<Router>(),
      resetPassword = model.showNewPassword,
      timerDuration = model.nextResendForNewPass
    )
}
