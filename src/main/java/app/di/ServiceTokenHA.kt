package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * ParkingApi token for SingletonBinderH's first constructor argument, before SearchHistory.
 */
class ServiceTokenHA : o_2<ParkingApi>() {
}
