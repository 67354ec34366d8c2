/*
 * Registers interactor and helper bindings. bindProvider entries build a fresh object on every
 * lookup, while bindSingleton entries build one shared instance on first use.
 */
package app.di

import app.parking.DateFormatter
import app.parking2.BlackoutChecker
import app.parking2.DefaultVehicleProvider
import app.parking2.FusedLocationSource
import app.parking2.LocationProvider2
import app.parking2.ParkingTimeSyncer
import app.parking2.PaymentMethodSelector
import app.parking2.PaymentTokenService
import app.parking2.SearchHistory
import app.parking2.SearchHistoryStore
import app.parking2.VehicleProvider
import app.parking2.WalletExplainerStore
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * Interactor and helper bindings.
 */
fun interactorModule(): DI.Module = DI.Module("interactorModule") {
    bindProvider { ParkingTimeSyncer(instance(), instance()) }
    bindProvider { BlackoutChecker() }
    bindProvider { PaymentMethodSelector(instance(), instance()) }
    bindSingleton { DateFormatter() }
    // Callers request LocationProvider2 and all share one FusedLocationSource.
    bindSingleton<LocationProvider2> { FusedLocationSource(instance()) }
    // Bound by interface, so callers depend on VehicleProvider rather than DefaultVehicleProvider,
    // and each lookup gets a new instance.
    bindProvider<VehicleProvider> { DefaultVehicleProvider(instance(), instance()) }
    bindProvider<SearchHistory> { SearchHistoryStore() }

    // One PaymentTokenService is shared by everything that requests it.
    bindSingleton { PaymentTokenService(instance()) }

    bindProvider { WalletExplainerStore(instance(), instance()) }
}
