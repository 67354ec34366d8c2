package app.di

import functions.Function1
import io.brasazo.premiumparking.mvp.presenters.PartnerContactInfoPresenter
import bindings.BindingContext
import types.DependencyKey
import types.TypeUtils
import app.parking.data.ProfileRepository
import app.parking.data.PreferencesStore

/**
 * Builds a PartnerContactInfoPresenter per call from two untagged lookups.
 */
internal object PartnerContactInfoPresenterFactory :
    Function1<BindingContext, PartnerContactInfoPresenter> {
  /**
   * The arguments are named, so reordering them here cannot swap profile and pref.
   */
  override fun invoke(bindProvider: BindingContext): PartnerContactInfoPresenter =
      PartnerContactInfoPresenter(
          profile = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(PartnerContactKeyA().superType),
              ProfileRepository::class.java), null),
          pref = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(PartnerContactKeyB().superType),
              PreferencesStore::class.java), null)
      )
}
