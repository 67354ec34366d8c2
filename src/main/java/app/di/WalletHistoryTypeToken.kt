/*
 * Runtime type key that captures WalletHistoryPresenter through a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.WalletHistoryPresenter
import org.kodein.type.TypeReference as o_2

class WalletHistoryTypeToken : o_2<WalletHistoryPresenter>()
