/*
 * Builds a ParkingTimeViewModel for each ReceiptParams argument. orderNumber and isFromPush come
 * from the argument, and eight collaborators are resolved from the DirectDI container.
 */
package app.di

import app.parking.api.ParkingApi
import zenriria.ReceiptParams
import app.parking.data.BuyAgainRepository
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ParkingTimeRepository
import app.parking.data.ProfileRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import kotlin.Function2 as o_2
import org.kodein.di.DirectDI as m_2
import app.parking.ParkingTimeViewModel
import org.kodein.di.instance

internal object FactoryBinderG : o_2<m_2, ReceiptParams, ParkingTimeViewModel> {
    override fun invoke(`$this$bindFactory`: m_2, params: ReceiptParams): ParkingTimeViewModel {
        // Every call returns a new view model. instance<T>() throws when T has no binding, so
        // every listed type must be bound before this factory runs.
        return ParkingTimeViewModel(params.orderNumber, params.isFromPush, `$this$bindFactory`.instance<ParkingApi>(), `$this$bindFactory`.instance<ParkingTimeRepository>(), `$this$bindFactory`.instance<ProfileRepository>(), `$this$bindFactory`.instance<LocationRepository>(), `$this$bindFactory`.instance<MarketDao>(), `$this$bindFactory`.instance<VehicleDao>(), `$this$bindFactory`.instance<BuyAgainRepository>(), `$this$bindFactory`.instance<StringResources>())
    }
}
