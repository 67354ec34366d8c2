/*
 * Builds a PaymentMethodManager from three container bindings: ParkingApi, PaymentDefaultsStore
 * and PaymentMethodDao.
 */
package app.di

import app.parking.api.ParkingApi
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import org.kodein.di.DirectDI as m_2
import app.parking.PaymentMethodManager
import org.kodein.di.instance

internal object SingletonBinderC : Function1<m_2, PaymentMethodManager> {
    override fun invoke(`$this$bindSingleton`: m_2): PaymentMethodManager {
        // This argument order differs from the import order, and it must match the
        // PaymentMethodManager constructor.
        return PaymentMethodManager(`$this$bindSingleton`.instance<ParkingApi>(), `$this$bindSingleton`.instance<PaymentDefaultsStore>(), `$this$bindSingleton`.instance<PaymentMethodDao>())
    }
}
