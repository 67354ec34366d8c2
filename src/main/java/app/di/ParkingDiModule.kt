package app.di

import app.parking.AccountInteractor
import app.parking.ArticleLoader
import app.parking.CondoParkingInteractor
import app.parking.DashboardInteractor
import app.parking.DoNotShowAgainPrefs
import app.parking.FeedbackModel
import app.parking.FilterFeatureLoader
import app.parking.LocationModel
import app.parking.LoginViewModel
import app.parking.MarketManager
import app.parking.MarketSelectionViewModel
import app.parking.NearbyLocations
import app.parking.NearbyMarketsTracker
import app.parking.NotificationModel
import app.parking.PartnerProductPurchaseModel
import app.parking.PaymentMethodManager
import app.parking.ParkingFlowPresenter
import app.parking.ParkingHistoryInteractor
import app.parking.ParkingSession
import app.parking.ParkingSessionManager
import app.parking.ParkingSessionViewModel
import app.parking.ParkingTimeManager
import app.parking.ParkingTimeViewModel
import app.parking.PreferenceChecker
import app.parking.ProductManager
import app.parking.ReservationRefundModel
import app.parking.SessionCheckoutModel
import app.parking.SplashModel
import app.parking.StripePaymentMethodService
import app.parking.Subscription2
import app.parking.SubscriptionManager
import app.parking.SubscriptionVehicleManager
import app.parking.SubscriptionVehicles
import app.parking.SubscriptionVehiclesInteractor
import app.parking.TimeZoneProvider
import app.parking.WalletPaymentsPager
import app.parking.WalletRefillInteractor
import zenriria.ChangeVehiclesParams
import zenriria.EndlessZenriRia
import zenriria.ReceiptParams
import zenriria.SessionZenriRia
import zenriria.SessionPayConfParams
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.models.PartnerProduct
import org.kodein.di.DI
import org.kodein.type.generic
import org.kodein.di.bindings.Factory
import org.kodein.di.bindings.Multiton
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

/**
 * Registers 38 parking types, each exactly once. The types the factories resolve, such as
 * ParkingApi, PreferencesStore and the DAOs, are not registered here, so they must be bound in the
 * same container before resolution.
 */
internal object ParkingDiModule {
    /**
     * There are four binding kinds. Singleton takes the builder's scope, context type and explicit
     * context, the type, no ref maker, sync = true and a creator. Multiton takes the same plus an
     * Int key type before the result type. Provider takes the context type, the type and a
     * creator. Factory adds an argument type before the result type.
     */
    internal fun DI.Builder.registerBindings() {
        // Every binding is registered without a tag and without an overrides flag.

        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<StripePaymentMethodService>(),
            null, true, ServiceGroupSingleton))

        // Creator objects are named independently of the types they build, so SessionBinding
        // builds ArticleLoader. This list is the only mapping between them: each creator is the
        // one whose result (and argument) type is the one registered.
        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<ArticleLoader>(),
            null, true, SessionBinding.instance))

        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<LoginViewModel>(),
            null, true, SingletonBinderJ))

        Bind(null, null, Provider(contextType,
            generic<AccountInteractor>(),
            ProviderBinderE))

        Bind(null, null, Provider(contextType,
            generic<CondoParkingInteractor>(),
            ValidatorProviderBinding.instance))

        // A Factory registration carries an argument type, here ChangeVehiclesParams. Its creator
        // must accept that type as its second parameter, as SearchResultFactory accepts
        // SessionPayConfParams.
        Bind(null, null, Factory(contextType,
            generic<ChangeVehiclesParams>(),
            generic<SubscriptionVehiclesInteractor>(),
            FactoryBinding.instance))

        Bind(null, null, Provider(contextType,
            generic<FilterFeatureLoader>(),
            ParserProviderBinding.instance))

        Bind(null, null, Provider(contextType,
            generic<MarketManager>(),
            SingletonBinderH))

        Bind(null, null, Factory(contextType,
            generic<EndlessZenriRia>(),
            generic<ParkingSessionViewModel>(),
            SessionFactoryBinding.instance))

        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<FeedbackModel>(),
            null, true, FeedbackModelBinding))

        Bind(null, null, Provider(contextType,
            generic<MarketSelectionViewModel>(),
            MarketSelectionViewModelBinding))

        Bind(null, null, Provider(contextType,
            generic<NearbyMarketsTracker>(),
            MapperProviderBinding.instance))

        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<LocationFilter>(),
            null, true, LocationFilterSingleton))

        // generic<Int>() gives java.lang.Integer rather than primitive int, which is the class a
        // boxed Int key has at runtime.
        Bind(null, null, Multiton(scope, contextType, explicitContext,
            generic<Int>(),
            generic<ParkingFlowPresenter>(),
            null, true, ParkingFlowPresenterBinding))

        // This LocationModel is not what SearchResultFactory passes as locationModel; that
        // parameter receives a LocationRepository.
        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<LocationModel>(),
            null, true, CoreServicesBinding.instance))

        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<DashboardInteractor>(),
            null, true, StorageBinding.instance))

        Bind(null, null, Provider(contextType,
            generic<ParkingHistoryInteractor>(),
            ParkingHistoryInteractorBinding))

        Bind(null, null, Provider(contextType,
            generic<WalletPaymentsPager>(),
            WalletPaymentsPagerBinding))

        Bind(null, null, Provider(contextType,
            generic<ParkingTimeManager>(),
            ProviderBinderB))

        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<NearbyLocations>(),
            null, true, CacheBinding.instance))

        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<NotificationModel>(),
            null, true, SingletonBinderA))

        Bind(null, null, Provider(contextType,
            generic<PreferenceChecker>(),
            SimpleProviderBinding.instance))

        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<PaymentMethodManager>(),
            null, true, SingletonBinderC))

        Bind(null, null, Provider(contextType,
            generic<ProductManager>(),
            ProviderBinderD))

        Bind(null, null, Provider(contextType,
            generic<ReservationRefundModel>(),
            ReaderProviderBinding.instance))

        // This uses the same boxed Int as the ParkingFlowPresenter key, but as a Factory
        // argument.
        Bind(null, null, Factory(contextType,
            generic<Int>(),
            generic<ParkingSessionManager>(),
            FactoryBinderF))

        Bind(null, null, Factory(contextType,
            generic<ReceiptParams>(),
            generic<ParkingTimeViewModel>(),
            FactoryBinderG))

        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<SplashModel>(),
            null, true, SplashModelBinding))

        Bind(null, null, Factory(contextType,
            generic<SessionZenriRia>(),
            generic<SessionCheckoutModel>(),
            SessionCheckoutModelBinding))

        // SearchResultFactory passes the vehicle and session from SessionPayConfParams into each
        // new ParkingSession.
        Bind(null, null, Factory(contextType,
            generic<SessionPayConfParams>(),
            generic<ParkingSession>(),
            SearchResultFactory))

        Bind(null, null, Provider(contextType,
            generic<DoNotShowAgainPrefs>(),
            DoNotShowAgainPrefsBinding))

        // SubscriptionManager takes no argument, so ProductBindingFactory's invoke has only the
        // binding parameter.
        Bind(null, null, Provider(contextType,
            generic<SubscriptionManager>(),
            ProductBindingFactory))

        Bind(null, null, Singleton(scope, contextType, explicitContext,
            generic<Subscription2>(),
            null, true, Subscription2Binding))

        Bind(null, null, Provider(contextType,
            generic<SubscriptionVehicleManager>(),
            SubscriptionVehicleManagerBinding))

        // The argument type here is the API model PartnerProduct itself, not a zenriria
        // class.
        Bind(null, null, Factory(contextType,
            generic<PartnerProduct>(),
            generic<PartnerProductPurchaseModel>(),
            PartnerProductPurchaseModelBinding))

        Bind(null, null, Provider(contextType,
            generic<TimeZoneProvider>(),
            WriterProviderBinding.instance))

        Bind(null, null, Provider(contextType,
            generic<WalletRefillInteractor>(),
            WalletRefillInteractorBinding))

        Bind(null, null, Provider(contextType,
            generic<SubscriptionVehicles>(),
            ExporterProviderBinding.instance))
    }
}
