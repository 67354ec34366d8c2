package app.di

import app.parking.api.ParkingApi
import zenriria.SessionZenriRia
import app.parking.data.MarketDao
import app.parking.data.ParkingCostApi
import app.parking.data.ParkingService
import data.ParkingTimeRepository
import app.parking.data.RateGroupRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import functions.o_2
import nh.m_2
import app.parking.SessionCheckoutModel
import app.parking2.BlackoutChecker
import app.parking2.LocationProvider2
import app.parking2.PaymentMethodSelector
import sh.r_2

/**
 * Factory for SessionCheckoutModel: ten values copied from SessionZenriRia, then eleven
 * resolved dependencies.
 */
internal object FactoryBinderI : o_2<m_2, SessionZenriRia, SessionCheckoutModel> {
    override fun invoke(`$this$bindFactory`: m_2, params: SessionZenriRia): SessionCheckoutModel {
        // Tokens IA and IB go last, after IK; keep argument positions, not token letters, in step
        // with the constructor.
        return SessionCheckoutModel(params.selectedLocation, params.blackouts, params.selectedRate, params.parkingTimeId, params.fromPush, params.arrivalDate, params.departureDate, params.selectedVehicle, params.selectedRateGroupId, params.promoCode, `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenIC().superType), ParkingApi::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenID().superType), PaymentMethodSelector::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenIE().superType), BlackoutChecker::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenIF().superType), ParkingCostApi::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenIG().superType), ParkingService::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenIH().superType), LocationProvider2::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenII().superType), ParkingTimeRepository::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenIJ().superType), MarketDao::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenIK().superType), VehicleDao::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenIA().superType), RateGroupRepository::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenIB().superType), StringResources::class.java), null))
    }
}
