package app.di

import app.parking.PaymentMethodManager
import sh.o_2

/**
 * Subclass fixes PaymentMethodManager as the type argument, readable through superType.
 */
class ServiceTokenH1 : o_2<PaymentMethodManager>() {
}
