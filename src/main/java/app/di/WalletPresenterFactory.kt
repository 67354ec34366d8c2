package app.di

import functions.Function1
import io.brasazo.premiumparking.mvp.presenters.WalletPresenter
import bindings.BindingContext
import types.DependencyKey
import types.TypeUtils
import app.parking.WalletRefillInteractor

/**
 * Takes no caller argument. Each call builds a WalletPresenter.
 */
internal object WalletPresenterFactory :
  Function1<BindingContext, WalletPresenter> {
  /**
   * The untagged WalletRefillInteractor binding is looked up on every invoke.
   */
  override fun invoke(bindProvider: BindingContext): WalletPresenter =
    WalletPresenter(
      walletAccount = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(WalletAccountKey().superType), WalletRefillInteractor::class.java), null)
    )
}
