package app.di

import app.parking.api.ParkingApi
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import app.parking.data.ProfileRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import functions.Function1
import nh.m_2
import app.parking.AccountInteractor
import sh.r_2

/**
 * Builds AccountInteractor from six dependencies, each resolved through its own token.
 */
internal object ProviderBinderE : Function1<m_2, AccountInteractor> {
    override fun invoke(`$this$bindProvider`: m_2): AccountInteractor {
        // Constructor order: ParkingApi, PaymentMethodDao, ProfileRepository, VehicleDao,
        // PaymentDefaultsStore, StringResources.
        return AccountInteractor(`$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenEA().superType), ParkingApi::class.java), null), `$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenEB().superType), PaymentMethodDao::class.java), null), `$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenEC().superType), ProfileRepository::class.java), null), `$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenED().superType), VehicleDao::class.java), null), `$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenEE().superType), PaymentDefaultsStore::class.java), null), `$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenEF().superType), StringResources::class.java), null))
    }
}
