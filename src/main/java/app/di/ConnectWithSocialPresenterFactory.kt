package app.di

import app.parking.LoginViewModel
import functions.Function2
import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.mvp.presenters.ConnectWithSocialPresenter
import bindings.BindingContext
import types.DependencyKey
import types.TypeUtils

/**
 * Takes a SocialProfile. Each call builds a ConnectWithSocialPresenter.
 */
internal object ConnectWithSocialPresenterFactory :
    Function2<BindingContext, SocialProfile, ConnectWithSocialPresenter> {

  /**
   * The SocialProfile is passed through as socialProfile. Only LoginViewModel is looked up,
   * untagged.
   */
  override fun invoke(bindProvider: BindingContext, model: SocialProfile): ConnectWithSocialPresenter =
      ConnectWithSocialPresenter(

          loginViewModel = bindProvider.direct().instance(
              DependencyKey(TypeUtils.typeToken(ConnectWithSocialKey().superType),
              LoginViewModel::class.java), null),
          socialProfile = model)
}
