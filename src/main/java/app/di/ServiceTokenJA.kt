package app.di

import app.parking.data.ProfileService
import sh.o_2

/**
 * ProfileService token for SingletonBinderJ's first constructor argument, before
 * ProfileRepository.
 */
class ServiceTokenJA : o_2<ProfileService>() {
}
