package app.di

import app.parking.data.ProfileRepository
import sh.o_2

/**
 * ProfileRepository token for FactoryBinderG, placed after ParkingTimeRepository, before
 * LocationRepository.
 */
class ServiceTokenGC : o_2<ProfileRepository>() {
}
