package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * ParkingApi token for SingletonBinderC; separate from the other ParkingApi tokens.
 */
class ServiceTokenCA : o_2<ParkingApi>() {
}
