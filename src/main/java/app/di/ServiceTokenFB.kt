package app.di

import data.ParkingTimeRepository
import sh.o_2

/**
 * ParkingTimeRepository token for FactoryBinderF, third argument after sessionId and ParkingApi.
 */
class ServiceTokenFB : o_2<ParkingTimeRepository>() {
}
