package app.di

import app.parking.PaymentMethodManager
import sh.o_2

/**
 * Empty subclass adding only PaymentMethodManager, used by PaymentMethodsProvider.
 */
class PaymentMethodsStoreToken : o_2<PaymentMethodManager>()
