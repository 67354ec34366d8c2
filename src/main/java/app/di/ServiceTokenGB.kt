package app.di

import data.ParkingTimeRepository
import sh.o_2

/**
 * ParkingTimeRepository token for FactoryBinderG, placed right after ParkingApi.
 */
class ServiceTokenGB : o_2<ParkingTimeRepository>() {
}
