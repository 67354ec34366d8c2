package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * ParkingApi token for FactoryBinderF, used right after the sessionId argument.
 */
class ServiceTokenFA : o_2<ParkingApi>() {
}
