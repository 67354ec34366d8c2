package app.di

import app.parking2.PaymentMethodSelector
import sh.o_2

/**
 * PaymentMethodSelector token for FactoryBinderI, second dependency, right after ParkingApi.
 */
class ServiceTokenID : o_2<PaymentMethodSelector>() {
}
