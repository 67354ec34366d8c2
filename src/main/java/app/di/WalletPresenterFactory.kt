/*
 * Creates a WalletPresenter with no caller arguments. Its model is a WalletRefillInteractor,
 * resolved from the Kodein direct context on every invocation.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.WalletPresenter
import org.kodein.di.DirectDI as BindingContext
import app.parking.WalletRefillInteractor
import org.kodein.di.instance

internal object WalletPresenterFactory :
  Function1<BindingContext, WalletPresenter> {
  override fun invoke(bindProvider: BindingContext): WalletPresenter =
    WalletPresenter(
      model = bindProvider.instance<WalletRefillInteractor>()
    )
}
