package app.di

import app.parking.api.ParkingApi
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import app.parking.data.ProfileRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import org.kodein.di.DirectDI as m_2
import app.parking.AccountInteractor
import org.kodein.di.instance

/**
 * Builds AccountInteractor from six dependencies, each resolved through its own token.
 */
internal object ProviderBinderE : Function1<m_2, AccountInteractor> {
    override fun invoke(`$this$bindProvider`: m_2): AccountInteractor {
        // Constructor order: ParkingApi, PaymentMethodDao, ProfileRepository, VehicleDao,
        // PaymentDefaultsStore, StringResources.
        return AccountInteractor(`$this$bindProvider`.instance<ParkingApi>(), `$this$bindProvider`.instance<PaymentMethodDao>(), `$this$bindProvider`.instance<ProfileRepository>(), `$this$bindProvider`.instance<VehicleDao>(), `$this$bindProvider`.instance<PaymentDefaultsStore>(), `$this$bindProvider`.instance<StringResources>())
    }
}
