package app.di

import app.parking.data.PaymentMethodDao
import sh.o_2

/**
 * PaymentMethodDao token for ProviderBinderE's second constructor argument, after ParkingApi.
 */
class ServiceTokenEB : o_2<PaymentMethodDao>() {
}
