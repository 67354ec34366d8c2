package app.di

import app.parking.SubscriptionManager
import app.parking.api.ParkingApi
import app.parking.data.ParkingCostApi
import app.parking.data.PaymentMethodDao
import app.parking.data.SubscriptionDao
import sh.r_2

/**
 * Builds the SubscriptionManager registered in ParkingDiModule. That registration passes no
 * argument type, so invoke takes only the binding.
 */
internal object ProductBindingFactory : (nh.m_2) -> SubscriptionManager {
    /**
     * Each of the four lookups pairs a type reference with the class literal of the same type, so
     * change both together.
     */
    override fun invoke(binding: nh.m_2): SubscriptionManager = SubscriptionManager(
        parkingApi = binding.b()
            .d(
                sh.d(
                    r_2.e(SubscriptionManagerParkingApiTypeRef().superType),
                    ParkingApi::class.java,
                ),
                null,
            ),
        costApi = binding.b()
            .d(
                sh.d(
                    r_2.e(SubscriptionManagerParkingCostApiTypeRef().superType),
                    ParkingCostApi::class.java,
                ),
                null,
            ),
        paymentMethodDao = binding.b()
            .d(
                sh.d(
                    r_2.e(SubscriptionManagerPaymentMethodDaoTypeRef().superType),
                    PaymentMethodDao::class.java,
                ),
                null,
            ),
        subscriptionDao = binding.b()
            .d(
                sh.d(
                    r_2.e(SubscriptionManagerSubscriptionDaoTypeRef().superType),
                    SubscriptionDao::class.java,
                ),
                null,
            ),
    )
}
