/*
 * Factory function for ParkingSessionViewModel taking the DirectDI context and an EndlessZenriRia.
 * invoke copies five values from that argument, resolves twelve collaborators from the container
 * by type and then constructs a new view model, so each call gives a distinct instance. The
 * companion holds one shared copy of this stateless function.
 */
package app.di

import app.parking.ParkingSessionViewModel
import app.parking.DateFormatter
import app.parking.api.ParkingApi
import app.parking.data.MarketDao
import app.parking.data.ParkingCostApi
import app.parking.data.ParkingService
import app.parking.data.RateGroupRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import app.parking2.BlackoutChecker
import app.parking2.LocationProvider2
import app.parking2.PaymentMethodSelector
import app.parking2.VehicleProvider
import zenriria.EndlessZenriRia
import kotlin.Function2 as o_2
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

/**
 * Arity 2: the context plus EndlessZenriRia. The o_2 implemented here comes from functions,
 * unlike the sh.o_2 that the SessionFactoryRef classes extend.
 */
internal class SessionFactoryBinding public constructor() :
    Lambda<ParkingSessionViewModel>(2),
    o_2<m_2, EndlessZenriRia, ParkingSessionViewModel> {
    /**
     * The params fields are read first, then the twelve lookups run top to bottom. If a type is
     * unbound, Kodein throws and no view model is built. location, blackouts and vehicle go to
     * parameters that start with the same words.
     */
    override fun invoke(context: m_2, params: EndlessZenriRia):
            ParkingSessionViewModel = ParkingSessionViewModel(
        selectedLocation = params.location,
        blackouts = params.blackouts,
        vehicle = params.vehicle,
        durationMinutes = params.rateGroupId,
        couponCode = params.promoCode,
        api =
            context.instance<ParkingApi>(),
        paymentInteractor =
            context.instance<PaymentMethodSelector>(),
        blackoutInteractor =
            context.instance<BlackoutChecker>(),
        dateTimeFormatterInteractor =
            context.instance<DateFormatter>(),
        vehiclesInteractor =
            context.instance<VehicleProvider>(),
        parkingCostRepository =
            context.instance<ParkingCostApi>(),
        sessionManageRepository =
            context.instance<ParkingService>(),
        vehicleRepository =
            context.instance<VehicleDao>(),
        rateGroupRepository =
            context.instance<RateGroupRepository>(),
        locationInteractor =
            context.instance<LocationProvider2>(),
        marketRepository =
            context.instance<MarketDao>(),
        resourceRepository =
            context.instance<StringResources>(),
    )

    public companion object {
        // One shared instance; the class has no fields, so every caller can use it.
        public val instance: SessionFactoryBinding = SessionFactoryBinding()
    }
}
