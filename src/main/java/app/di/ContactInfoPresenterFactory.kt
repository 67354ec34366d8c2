/*
 * Produces a ContactInfoPresenter without caller arguments. It wires in the AccountInteractor as
 * the profile model and the navigation Router, both resolved from the Kodein direct context.
 */
package app.di

import app.parking.AccountInteractor
import io.brasazo.premiumparking.mvp.presenters.ContactInfoPresenter
import org.kodein.di.DirectDI as BindingContext
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

internal object ContactInfoPresenterFactory :
    Function1<BindingContext, ContactInfoPresenter> {
  override fun invoke(bindProvider: BindingContext): ContactInfoPresenter =
      ContactInfoPresenter(
          profileModel = bindProvider.instance<AccountInteractor>(),
          router = bindProvider.instance<Router>()
      )
}
