package app.di

import app.parking.data.PaymentDefaultsStore
import sh.o_2

/**
 * PaymentDefaultsStore token for ProviderBinderE's fifth constructor argument, before
 * StringResources.
 */
class ServiceTokenEE : o_2<PaymentDefaultsStore>() {
}
