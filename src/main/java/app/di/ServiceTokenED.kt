package app.di

import app.parking.data.VehicleDao
import sh.o_2

/**
 * VehicleDao token for ProviderBinderE's fourth constructor argument, before PaymentDefaultsStore.
 */
class ServiceTokenED : o_2<VehicleDao>() {
}
