package app.di

import app.parking.data.ProfileRepository
import sh.o_2

/**
 * ProfileRepository token for SingletonBinderJ's second and last constructor argument.
 */
class ServiceTokenJB : o_2<ProfileRepository>() {
}
