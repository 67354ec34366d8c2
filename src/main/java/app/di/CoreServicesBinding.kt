package app.di

import app.parking.LocationModel
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ProfileRepository
import app.parking.data.RateGroupRepository
import app.parking.data.PreferencesStore
import app.parking2.LocationProvider2
import functions.Function1
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

/**
 * Builds a LocationModel from six container lookups. The arity 1 given to Lambda matches the
 * single context argument of invoke.
 */
internal class CoreServicesBinding public constructor() :
    Lambda<LocationModel>(1),
    Function1<m_2, LocationModel> {
    /**
     * Named arguments are evaluated in the order written, so the lookups run top to bottom. Each
     * call creates a fresh Ref per lookup.
     */
    override fun invoke(context: m_2): LocationModel = LocationModel(
        locationProvider =
            context.b()
                .d(d(r_2.e(GGroupDep1().superType), LocationProvider2::class.java), null),
        locationRepository =
            context.b()
                .d(d(r_2.e(GGroupDep2().superType), LocationRepository::class.java), null),
        marketDao =
            context.b()
                .d(d(r_2.e(CoreServicesRefC().superType), MarketDao::class.java), null),
        profileRepository =
            context.b()
                .d(d(r_2.e(CoreServicesRefD().superType), ProfileRepository::class.java), null),
        rateGroupRepository =
            context.b()
                .d(d(r_2.e(CoreServicesRefE().superType), RateGroupRepository::class.java), null),
        preferences =
            context.b()
                .d(d(r_2.e(CoreServicesRefF().superType), PreferencesStore::class.java), null),
    )

    public companion object {
        // One shared instance. The class has no fields, so each invoke constructs a new
        // LocationModel.
        public val instance: CoreServicesBinding = CoreServicesBinding()
    }
}
