package app.di

import app.parking.data.PaymentDefaultsStore
import types.TypeReference

/**
 * Captures PaymentDefaultsStore for the paymentDefaultsStore argument of
 * AddNewCardPopupPresenterFactory.
 */
class AddNewCardKeyC : TypeReference<PaymentDefaultsStore>()
