/*
 * Provider function for DashboardInteractor: invoke resolves nine collaborators from the DirectDI
 * context, among them ParkingApi, ParkingTimeSyncer and PreferencesStore. It passes them as named
 * arguments and produces a new interactor on every call.
 */
package app.di

import app.parking.DashboardInteractor
import app.parking.data.PreferencesStore
import app.parking.data.ProductRepository
import app.parking.data.ProfileRepository
import app.parking.data.SubscriptionDao
import app.parking.data.TokenProvider
import app.parking.data.VehicleDao
import app.parking.data.PaymentMethodDao
import app.parking.api.ParkingApi
import app.parking2.ParkingTimeSyncer
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class StorageBinding public constructor() :
    Lambda<DashboardInteractor>(1),
    Function1<m_2, DashboardInteractor> {
    /**
     * TokenProvider fills messagingRepository and PaymentMethodDao fills paymentMethodRepository.
     * Lookups run in the written order, so an unbound type stops the remaining lookups and the
     * constructor.
     */
    override fun invoke(context: m_2): DashboardInteractor = DashboardInteractor(
        api =
            context.instance<ParkingApi>(),
        parkingTimeInteractor =
            context.instance<ParkingTimeSyncer>(),
        paymentMethodRepository =
            context.instance<PaymentMethodDao>(),
        profileRepository =
            context.instance<ProfileRepository>(),
        vehicleRepository =
            context.instance<VehicleDao>(),
        subscriptionRepository =
            context.instance<SubscriptionDao>(),
        productRepository =
            context.instance<ProductRepository>(),
        messagingRepository =
            context.instance<TokenProvider>(),
        sharedPreferencesRepository =
            context.instance<PreferencesStore>(),
    )

    public companion object {
        // Single shared binding object; the class holds no fields to keep apart.
        public val instance: StorageBinding = StorageBinding()
    }
}
