package app.di

import app.parking.api.ParkingApi
import zenriria.ReceiptParams
import app.parking.data.BuyAgainRepository
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import data.ParkingTimeRepository
import app.parking.data.ProfileRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import functions.o_2
import nh.m_2
import app.parking.ParkingTimeViewModel
import sh.r_2

/**
 * Factory taking ReceiptParams; only orderNumber and fromPush are read, every other argument is
 * resolved.
 */
internal object FactoryBinderG : o_2<m_2, ReceiptParams, ParkingTimeViewModel> {
    override fun invoke(`$this$bindFactory`: m_2, params: ReceiptParams): ParkingTimeViewModel {
        // Order: orderNumber, fromPush, ParkingApi, ParkingTimeRepository, ProfileRepository,
        // LocationRepository, MarketDao, VehicleDao, BuyAgainRepository, StringResources.
        return ParkingTimeViewModel(params.orderNumber, params.fromPush, `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenGA().superType), ParkingApi::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenGB().superType), ParkingTimeRepository::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenGC().superType), ProfileRepository::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenGD().superType), LocationRepository::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenGE().superType), MarketDao::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenGF().superType), VehicleDao::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenGG().superType), BuyAgainRepository::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenGH().superType), StringResources::class.java), null))
    }
}
