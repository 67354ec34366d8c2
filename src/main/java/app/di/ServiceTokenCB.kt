package app.di

import app.parking.data.PaymentDefaultsStore
import sh.o_2

/**
 * PaymentDefaultsStore token for SingletonBinderC's second constructor argument.
 */
class ServiceTokenCB : o_2<PaymentDefaultsStore>() {
}
