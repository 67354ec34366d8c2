/*
 * Provider function for LocationModel: invoke resolves six collaborators from the DirectDI context
 * by type and passes them as named constructor arguments, so each call yields a new LocationModel.
 * The companion holds one shared copy of this stateless function.
 */
package app.di

import app.parking.LocationModel
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ProfileRepository
import app.parking.data.RateGroupRepository
import app.parking.data.PreferencesStore
import app.parking2.LocationProvider2
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class CoreServicesBinding public constructor() :
    Lambda<LocationModel>(1),
    Function1<m_2, LocationModel> {
    /**
     * Lookups run in the written order; if a type has no binding, Kodein throws and nothing is
     * constructed.
     */
    override fun invoke(context: m_2): LocationModel = LocationModel(
        locationInteractor =
            context.instance<LocationProvider2>(),
        locationRepository =
            context.instance<LocationRepository>(),
        marketRepository =
            context.instance<MarketDao>(),
        profileRepository =
            context.instance<ProfileRepository>(),
        rateGroupRepository =
            context.instance<RateGroupRepository>(),
        sharedPreferencesRepository =
            context.instance<PreferencesStore>(),
    )

    public companion object {
        public val instance: CoreServicesBinding = CoreServicesBinding()
    }
}
