package app.di

import functions.Function1
import io.brasazo.premiumparking.mvp.presenters.WalletHistoryPresenter
import bindings.BindingContext
import types.DependencyKey
import types.TypeUtils
import app.parking.WalletPaymentsPager

/**
 * Builds a WalletHistoryPresenter per call. It takes no caller argument.
 */
internal object WalletHistoryPresenterFactory :
  Function1<BindingContext, WalletHistoryPresenter> {
  /**
   * The pager is looked up untagged on each invoke.
   */
  override fun invoke(bindProvider: BindingContext): WalletHistoryPresenter =
    WalletHistoryPresenter(
      paymentPager = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(WalletHistoryKey().superType), WalletPaymentsPager::class.java), null)
    )
}
