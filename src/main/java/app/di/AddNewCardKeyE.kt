package app.di

import app.parking2.PaymentTokenService
import types.TypeReference

/**
 * Captures PaymentTokenService for the tokenService argument of AddNewCardPopupPresenterFactory.
 */
class AddNewCardKeyE : TypeReference<PaymentTokenService>()
