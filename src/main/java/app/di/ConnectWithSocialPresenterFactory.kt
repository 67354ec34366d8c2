/*
 * Builds a ConnectWithSocialPresenter around the SocialProfile the caller passes in. The
 * LoginViewModel used as the auth model is resolved from the Kodein context on each call.
 */
package app.di

import app.parking.LoginViewModel
import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.mvp.presenters.ConnectWithSocialPresenter
import org.kodein.di.DirectDI as BindingContext
import org.kodein.di.instance

internal object ConnectWithSocialPresenterFactory :
    Function2<BindingContext, SocialProfile, ConnectWithSocialPresenter> {

  override fun invoke(bindProvider: BindingContext, model: SocialProfile): ConnectWithSocialPresenter =
      ConnectWithSocialPresenter(

          authModel = bindProvider.instance<LoginViewModel>(),
          socialProfile = model)
}
