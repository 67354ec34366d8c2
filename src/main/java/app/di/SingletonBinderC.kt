package app.di

import app.parking.api.ParkingApi
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import functions.Function1
import nh.m_2
import app.parking.PaymentMethodManager
import sh.r_2

/**
 * Builds PaymentMethodManager from ParkingApi, PaymentDefaultsStore and PaymentMethodDao, resolved
 * at binding time.
 */
internal object SingletonBinderC : Function1<m_2, PaymentMethodManager> {
    override fun invoke(`$this$bindSingleton`: m_2): PaymentMethodManager {
        // Arguments follow constructor order; tokens CA, CB, CC map one to one.
        return PaymentMethodManager(`$this$bindSingleton`.b().d(sh.d(r_2.e(ServiceTokenCA().superType), ParkingApi::class.java), null), `$this$bindSingleton`.b().d(sh.d(r_2.e(ServiceTokenCB().superType), PaymentDefaultsStore::class.java), null), `$this$bindSingleton`.b().d(sh.d(r_2.e(ServiceTokenCC().superType), PaymentMethodDao::class.java), null))
    }
}
