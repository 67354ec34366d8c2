/*
 * Turns one SessionZenriRia argument into a fresh SessionCheckoutModel. It combines the caller's
 * checkout choices with container-resolved services such as payment selection, blackout checking
 * and cost lookup.
 */
package app.di

import app.parking.api.ParkingApi
import zenriria.SessionZenriRia
import app.parking.data.MarketDao
import app.parking.data.ParkingCostApi
import app.parking.data.ParkingService
import app.parking.data.ParkingTimeRepository
import app.parking.data.RateGroupRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import kotlin.Function2 as o_2
import org.kodein.di.DirectDI as m_2
import app.parking.SessionCheckoutModel
import app.parking2.BlackoutChecker
import app.parking2.LocationProvider2
import app.parking2.PaymentMethodSelector
import org.kodein.di.instance

/**
 * Factory for SessionCheckoutModel: ten values copied from SessionZenriRia, then eleven
 * resolved dependencies.
 */
internal object FactoryBinderI : o_2<m_2, SessionZenriRia, SessionCheckoutModel> {
    override fun invoke(`$this$bindFactory`: m_2, params: SessionZenriRia): SessionCheckoutModel {
        // Arguments are positional and must follow the SessionCheckoutModel constructor order, and
        // where neighbouring parameters share a type, swapping them here still compiles. Lookups
        // run left to right, so the first type with no binding stops construction before any later
        // instance is resolved.
        return SessionCheckoutModel(params.selectedLocation, params.blackouts, params.selectedRate, params.parkingTimeId, params.isFromPush, params.arrivalDate, params.departureDate, params.selectedVehicle, params.selectedRateGroupId, params.promoCode, `$this$bindFactory`.instance<ParkingApi>(), `$this$bindFactory`.instance<PaymentMethodSelector>(), `$this$bindFactory`.instance<BlackoutChecker>(), `$this$bindFactory`.instance<ParkingCostApi>(), `$this$bindFactory`.instance<ParkingService>(), `$this$bindFactory`.instance<LocationProvider2>(), `$this$bindFactory`.instance<ParkingTimeRepository>(), `$this$bindFactory`.instance<MarketDao>(), `$this$bindFactory`.instance<VehicleDao>(), `$this$bindFactory`.instance<RateGroupRepository>(), `$this$bindFactory`.instance<StringResources>())
    }
}
