/*
 * Builds a SubscriptionManager from four dependencies resolved out of the container.
 * ParkingDiModule registers it as a Provider, so every lookup of SubscriptionManager runs invoke
 * again and constructs a fresh manager.
 */
package app.di

import app.parking.SubscriptionManager
import app.parking.api.ParkingApi
import app.parking.data.ParkingCostApi
import app.parking.data.PaymentMethodDao
import app.parking.data.SubscriptionDao
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object ProductBindingFactory : (m_2) -> SubscriptionManager {
    override fun invoke(binding: m_2): SubscriptionManager = SubscriptionManager(
        api = binding.instance<ParkingApi>(),
        parkingCostRepository = binding.instance<ParkingCostApi>(),
        paymentMethodRepository = binding.instance<PaymentMethodDao>(),
        subscriptionRepository = binding.instance<SubscriptionDao>(),
    )
}
