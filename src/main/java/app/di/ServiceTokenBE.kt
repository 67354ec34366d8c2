package app.di

import app.parking.data.LocationRepository
import sh.o_2

/**
 * LocationRepository token for ProviderBinderB's fifth and last constructor argument.
 */
class ServiceTokenBE : o_2<LocationRepository>() {
}
