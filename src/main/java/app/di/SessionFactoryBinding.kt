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
import functions.o_2
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

/**
 * Arity 2: the context plus EndlessZenriRia. The o_2 implemented here comes from functions,
 * unlike the sh.o_2 that the SessionFactoryRef classes extend.
 */
internal class SessionFactoryBinding public constructor() :
    Lambda<ParkingSessionViewModel>(2),
    o_2<m_2, EndlessZenriRia, ParkingSessionViewModel> {
    /**
     * The five initial values come straight from params, with no container lookup. Named arguments
     * are evaluated in the written order, so the lookups run RefD through RefL, then RefA, RefB
     * and RefC. Moving an argument changes that lookup order, not the constructor's parameter
     * order.
     */
    override fun invoke(context: m_2, params: EndlessZenriRia):
            ParkingSessionViewModel = ParkingSessionViewModel(
        initialLocation = params.location,
        initialBlackouts = params.blackouts,
        initialVehicle = params.vehicle,
        initialRateGroupId = params.rateGroupId,
        initialPromoCode = params.promoCode,
        parkingApi =
            context.b()
                .d(d(r_2.e(SessionFactoryRefD().superType), ParkingApi::class.java),
                    null),
        paymentMethodSelector =
            context.b()
                .d(d(r_2.e(SessionFactoryRefE().superType),
                PaymentMethodSelector::class.java), null),
        blackoutChecker =
            context.b()
                .d(d(r_2.e(SessionFactoryRefF().superType), BlackoutChecker::class.java),
                    null),
        dateFormatter =
            context.b()
                .d(d(r_2.e(SessionFactoryRefG().superType), DateFormatter::class.java),
                    null),
        vehicleProvider =
            context.b()
                .d(d(r_2.e(SessionFactoryRefH().superType), VehicleProvider::class.java),
                    null),
        parkingCostApi =
            context.b()
                .d(d(r_2.e(SessionFactoryRefI().superType), ParkingCostApi::class.java),
                    null),
        parkingService =
            context.b()
                .d(d(r_2.e(SessionFactoryRefJ().superType), ParkingService::class.java),
                    null),
        vehicleDao =
            context.b()
                .d(d(r_2.e(SessionFactoryRefK().superType), VehicleDao::class.java),
                    null),
        rateGroupRepository =
            context.b()
                .d(d(r_2.e(SessionFactoryRefL().superType),
                RateGroupRepository::class.java), null),
        locationProvider =
            context.b()
                .d(d(r_2.e(SessionFactoryRefA().superType), LocationProvider2::class.java),
                    null),
        marketDao =
            context.b()
                .d(d(r_2.e(SessionFactoryRefB().superType), MarketDao::class.java), null),
        stringResources =
            context.b()
                .d(d(r_2.e(SessionFactoryRefC().superType), StringResources::class.java),
                    null),
    )

    public companion object {
        // One shared instance; each invoke creates a new ParkingSessionViewModel from the params
        // it is given.
        public val instance: SessionFactoryBinding = SessionFactoryBinding()
    }
}
