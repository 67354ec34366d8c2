package app.di

import io.brasazo.premiumparking.mvp.presenters.WalletHistoryPresenter
import sh.o_2

/**
 * Empty subclass adding only the WalletHistoryPresenter type argument.
 */
class WalletHistoryTypeToken : o_2<WalletHistoryPresenter>()
