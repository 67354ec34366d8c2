package app.di

import app.parking.data.PaymentMethodDao
import types.TypeReference

/**
 * Captures PaymentMethodDao for the paymentMethodDao argument of AddNewCardPopupPresenterFactory.
 */
class AddNewCardKeyD : TypeReference<PaymentMethodDao>()
