/*
 * Declares a Kodein DI module that tells the container how to build the app's models, presenters
 * and interactors, plus a LocationFilter, with each one getting its collaborators from the
 * container through instance<T>(). The binding kind sets each object's lifetime. Singletons are
 * built lazily once and then shared, providers build a fresh object on every retrieval, the
 * multiton caches one ParkingFlowPresenter per Int key, and the factory builds a purchase model
 * from a PartnerProduct the caller supplies. Collaborators are looked up only when an object is
 * built, so every type requested here must be bound in the same container or that retrieval
 * throws.
 */
package app.di

import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ParkingCostApi
import app.parking.data.ParkingHistoryApi
import app.parking.data.ParkingTimeRepository
import app.parking.data.PaymentMethodDao
import app.parking.data.ProductRepository
import app.parking.data.ProfileRepository
import app.parking.data.RateGroupRepository
import app.parking.data.StateRepository
import app.parking.data.StringResources
import app.parking.data.SubscriptionDao
import app.parking.data.TicketRepository
import app.parking.data.VehicleDao
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.models.PartnerProduct
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindMultiton
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import app.parking.FeedbackModel
import app.parking.MarketSelectionViewModel
import app.parking.NearbyLocations
import app.parking.ParkingFlowPresenter
import app.parking.ParkingHistoryInteractor
import app.parking.PartnerProductPurchaseModel
import app.parking.SplashModel
import app.parking.StripePaymentMethodService
import app.parking.Subscription2
import app.parking.SubscriptionVehicleManager
import app.parking.WalletPaymentsPager
import app.parking.WalletRefillInteractor
import app.parking2.LocationProvider2
import app.parking2.PaymentTokenService
import app.parking2.SearchHistory
import app.parking2.VehicleProvider
import app.parking2.WalletExplainerStore

/**
 * Returns a new module object on each call, and a DI container only gets these bindings once it
 * imports the module.
 */
fun createModelModule(): DI.Module {
    return DI.Module("modelModule") {
        // The same service instance is handed to every class that injects it, so any state it
        // holds lives as long as the container.
        bindSingleton {
            StripePaymentMethodService(
                instance<ParkingApi>(),
                instance<PaymentTokenService>()
            )
        }
        // Subscription2 is a singleton too, so all of its callers share one instance built from
        // these four collaborators.
        bindSingleton {
            Subscription2(
                instance<PaymentMethodDao>(),
                instance<ProfileRepository>(),
                instance<SubscriptionDao>(),
                instance<StringResources>()
            )
        }
        // FeedbackModel is also shared as one container-wide instance.
        bindSingleton {
            FeedbackModel(
                instance<ParkingApi>(),
                instance<ProfileRepository>(),
                instance<ParkingTimeRepository>(),
                instance<LocationRepository>()
            )
        }
        // A provider gives each retrieval its own SplashModel, so nothing carries over from one
        // retrieval to the next.
        bindProvider {
            SplashModel(
                instance<ParkingApi>(),
                instance<ProfileRepository>(),
                instance<ProductRepository>(),
                instance<ParkingTimeRepository>()
            )
        }
        // One presenter per key; the key itself is not passed on
        bindMultiton { key: Int ->
            ParkingFlowPresenter(
                instance<ParkingApi>(),
                instance<ParkingTimeRepository>(),
                instance<LocationRepository>(),
                instance<MarketDao>(),
                instance<VehicleDao>(),
                instance<ParkingCostApi>(),
                instance<StateRepository>(),
                instance<RateGroupRepository>(),
                instance<StringResources>(),
                instance<PaymentMethodDao>(),
                instance<ProfileRepository>()
            )
        }
        // Each retrieval gets a new interactor, while collaborators bound as singletons elsewhere
        // are still shared among those interactors.
        bindProvider {
            ParkingHistoryInteractor(
                instance<ParkingApi>(),
                instance<ParkingHistoryApi>(),
                instance<SubscriptionDao>(),
                instance<VehicleDao>(),
                instance<VehicleProvider>(),
                instance<TicketRepository>()
            )
        }
        // The factory builds a new model on every call, even for equal products; asking twice with
        // the same product gives two distinct models. The multiton above differs: key 1 twice
        // gives one presenter and key 2 gives a second.
        bindFactory { product: PartnerProduct ->
            PartnerProductPurchaseModel(
                product,
                instance<StringResources>()
            )
        }
        bindProvider {
            MarketSelectionViewModel(
                instance<ParkingTimeRepository>(),
                instance<MarketDao>(),
                instance<SearchHistory>(),
                instance<LocationRepository>()
            )
        }
        // One LocationFilter is shared by everything that injects it, so any state it holds is
        // visible to all of them.
        bindSingleton {
            LocationFilter()
        }
        // Each retrieval builds a fresh refill interactor over the shared collaborators.
        bindProvider {
            WalletRefillInteractor(
                instance<ParkingApi>(),
                instance<PaymentMethodDao>(),
                instance<PaymentTokenService>(),
                instance<WalletExplainerStore>()
            )
        }
        // Each retrieval gets a new NearbyLocations wrapping the LocationRepository from the
        // container.
        bindProvider {
            NearbyLocations(
                instance<LocationRepository>()
            )
        }
        // A fresh pager per retrieval means each one starts with its own paging state.
        bindProvider {
            WalletPaymentsPager(
                instance<ParkingApi>()
            )
        }
        // Each retrieval gets a new SubscriptionVehicleManager built from these four
        // collaborators.
        bindProvider {
            SubscriptionVehicleManager(
                instance<ParkingApi>(),
                instance<SubscriptionDao>(),
                instance<VehicleDao>(),
                instance<StateRepository>()
            )
        }
    }
}
