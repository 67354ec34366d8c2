package app.di

import app.parking.WalletPaymentsPager
import types.TypeReference

/**
 * Captures WalletPaymentsPager for the paymentPager lookup in WalletHistoryPresenterFactory.
 */
class WalletHistoryKey : TypeReference<WalletPaymentsPager>()
