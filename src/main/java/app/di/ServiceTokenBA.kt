package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * ParkingApi token used only by ProviderBinderB for its first argument.
 */
class ServiceTokenBA : o_2<ParkingApi>() {
}
