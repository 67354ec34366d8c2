/*
 * Creates a WalletHistoryPresenter without caller arguments. Its model is a WalletPaymentsPager,
 * which is resolved from the Kodein direct context on every invocation.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.WalletHistoryPresenter
import org.kodein.di.DirectDI as BindingContext
import app.parking.WalletPaymentsPager
import org.kodein.di.instance

internal object WalletHistoryPresenterFactory :
  Function1<BindingContext, WalletHistoryPresenter> {
  override fun invoke(bindProvider: BindingContext): WalletHistoryPresenter =
    WalletHistoryPresenter(
      model = bindProvider.instance<WalletPaymentsPager>()
    )
}
