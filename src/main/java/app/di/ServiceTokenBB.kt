package app.di

import data.ParkingTimeRepository
import sh.o_2

/**
 * ParkingTimeRepository token for ProviderBinderB's second constructor argument.
 */
class ServiceTokenBB : o_2<ParkingTimeRepository>() {
}
