package app.di

import app.parking.data.PaymentMethodDao
import sh.o_2

/**
 * PaymentMethodDao token for SingletonBinderC's third and last constructor argument.
 */
class ServiceTokenCC : o_2<PaymentMethodDao>() {
}
