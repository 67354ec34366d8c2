package app.di

import app.parking.TimeZoneProvider
import sh.o_2

/**
 * Subclass fixes TimeZoneProvider as the type argument, readable through superType.
 */
class ServiceTokenE1 : o_2<TimeZoneProvider>() {
}
