package app.di

import app.parking.AccountInteractor
import functions.Function1
import io.brasazo.premiumparking.mvp.presenters.ContactInfoPresenter
import bindings.BindingContext
import ru.terrakok.cicerone.Router
import types.DependencyKey
import types.TypeUtils

/**
 * Builds a ContactInfoPresenter per call. It takes no caller argument.
 */
internal object ContactInfoPresenterFactory :
    Function1<BindingContext, ContactInfoPresenter> {
  /**
   * The AccountInteractor is passed as profile. Both lookups are untagged.
   */
  override fun invoke(bindProvider: BindingContext): ContactInfoPresenter =
      ContactInfoPresenter(
          profile = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(ContactInfoKeyA().superType),
              AccountInteractor::class.java), null),
          router = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(ContactInfoRouterKey().superType),
              Router::class.java), null)
      )
}
