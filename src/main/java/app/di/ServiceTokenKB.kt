package app.di

import app.parking.data.ProfileRepository
import sh.o_2

/**
 * Subclass fixes ProfileRepository as the type argument, readable through superType.
 */
class ServiceTokenKB : o_2<ProfileRepository>() {
}
