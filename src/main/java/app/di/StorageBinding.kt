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
import functions.Function1
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

/**
 * Builds a DashboardInteractor from nine container lookups. Lambda arity 1 matches the single
 * context parameter of invoke.
 */
internal class StorageBinding public constructor() :
    Lambda<DashboardInteractor>(1),
    Function1<m_2, DashboardInteractor> {
    /**
     * Lookups run in the written argument order, ParkingApi first and PreferencesStore last. Each
     * one pairs a new Ref's superType with the class literal of the same type. Keep the two in
     * step when changing a dependency.
     */
    override fun invoke(context: m_2): DashboardInteractor = DashboardInteractor(
        parkingApi =
            context.b()
                .d(d(r_2.e(StorageRefA().superType), ParkingApi::class.java), null),
        parkingTimeSyncer =
            context.b()
                .d(d(r_2.e(StorageRefB().superType), ParkingTimeSyncer::class.java), null),
        paymentMethodDao =
            context.b()
                .d(d(r_2.e(StorageRefC().superType), PaymentMethodDao::class.java), null),
        profileRepository =
            context.b()
                .d(d(r_2.e(StorageRefD().superType), ProfileRepository::class.java), null),
        vehicleDao =
            context.b()
                .d(d(r_2.e(StorageRefE().superType), VehicleDao::class.java), null),
        subscriptionDao =
            context.b()
                .d(d(r_2.e(StorageRefF().superType), SubscriptionDao::class.java), null),
        productRepository =
            context.b()
                .d(d(r_2.e(StorageRefG().superType), ProductRepository::class.java), null),
        tokenProvider =
            context.b()
                .d(d(r_2.e(StorageRefH().superType), TokenProvider::class.java), null),
        preferences =
            context.b()
                .d(d(r_2.e(StorageRefI().superType), PreferencesStore::class.java), null),
    )

    public companion object {
        // One shared instance. No state is held, so every invoke yields a new DashboardInteractor.
        public val instance: StorageBinding = StorageBinding()
    }
}
