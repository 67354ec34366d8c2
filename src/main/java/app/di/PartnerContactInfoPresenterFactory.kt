/*
 * Creates a PartnerContactInfoPresenter with no caller arguments. On each call it resolves a
 * ProfileRepository and a PreferencesStore from the Kodein direct context and passes them as that
 * presenter's two repositories.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.PartnerContactInfoPresenter
import org.kodein.di.DirectDI as BindingContext
import app.parking.data.ProfileRepository
import app.parking.data.PreferencesStore
import org.kodein.di.instance

internal object PartnerContactInfoPresenterFactory :
    Function1<BindingContext, PartnerContactInfoPresenter> {
  override fun invoke(bindProvider: BindingContext): PartnerContactInfoPresenter =
      PartnerContactInfoPresenter(
          profileRepository = bindProvider.instance<ProfileRepository>(),
          sharedPreferencesRepository = bindProvider.instance<PreferencesStore>()
      )
}
