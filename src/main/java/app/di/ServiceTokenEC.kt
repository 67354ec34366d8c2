package app.di

import app.parking.data.ProfileRepository
import sh.o_2

/**
 * ProfileRepository token for ProviderBinderE's third constructor argument, before VehicleDao.
 */
class ServiceTokenEC : o_2<ProfileRepository>() {
}
