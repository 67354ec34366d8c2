package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * ParkingApi token for ProviderBinderE's first argument; one of several ParkingApi tokens.
 */
class ServiceTokenEA : o_2<ParkingApi>() {
}
