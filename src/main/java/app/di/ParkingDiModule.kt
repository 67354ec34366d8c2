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
import org.kodein.di.DirectDI as m_2

/**
 * Registers 38 parking types, each exactly once. The types the factories resolve, such as
 * ParkingApi, PreferencesStore and the DAOs, are not registered here, so they must be bound in the
 * same container before resolution.
 */
internal object ParkingDiModule {
    /**
     * There are four call shapes. u_2 takes b(), a(), e(), the type, null, true and a creator. i_2
     * takes the same plus an Int key type before the result type. m_2 takes a(), the type and a
     * creator. h_2 adds an argument type before the result type.
     */
    internal fun DI.b_2.registerBindings() {
        // Every binding is registered without a tag and without an overrides flag.

        d(null, null, qh.u_2(b(), a(), e(),
            generic<StripePaymentMethodService>(),
            null, true, ServiceGroupSingleton))

        // Creator objects are named independently of the types they build, so SessionBinding
        // builds ArticleLoader. This list is the only mapping between them.
        d(null, null, qh.u_2(b(), a(), e(),
            generic<ArticleLoader>(),
            null, true, SessionBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            generic<LoginViewModel>(),
            null, true, LoginViewModelBinding))

        d(null, null, qh.m_2(a(),
            generic<AccountInteractor>(),
            SimpleProviderBinding))

        d(null, null, qh.m_2(a(),
            generic<CondoParkingInteractor>(),
            ReaderProviderBinding))

        // An h_2 registration carries an argument type, here ChangeVehiclesParams. Its creator
        // must accept that type as its second parameter, as SearchResultFactory accepts
        // SessionPayConfParams.
        d(null, null, qh.h_2(a(),
            generic<ChangeVehiclesParams>(),
            generic<SubscriptionVehiclesInteractor>(),
            FactoryBinding))

        d(null, null, qh.m_2(a(),
            generic<FilterFeatureLoader>(),
            ValidatorProviderBinding))

        d(null, null, qh.m_2(a(),
            generic<MarketManager>(),
            ExporterProviderBinding))

        d(null, null, qh.h_2(a(),
            generic<EndlessZenriRia>(),
            generic<ParkingFlowPresenter>(),
            SessionFactoryBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            generic<FeedbackModel>(),
            null, true, FeedbackModelBinding))

        d(null, null, qh.m_2(a(),
            generic<MarketSelectionViewModel>(),
            MarketSelectionViewModelBinding))

        d(null, null, qh.m_2(a(),
            generic<NearbyMarketsTracker>(),
            NearbyMarketsTrackerBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            generic<LocationFilter>(),
            null, true, LocationFilterSingleton))

        // Int::class.javaObjectType gives java.lang.Integer rather than primitive int, which is
        // the class a boxed Int key has at runtime.
        d(null, null, qh.i_2(b(), a(), e(),
            generic<Int>(),
            generic<ParkingHistoryInteractor>(),
            null, true, ParkingHistoryInteractorBinding))

        // This LocationModel is not what SearchResultFactory passes as locationModel; that
        // parameter receives a LocationRepository.
        d(null, null, qh.u_2(b(), a(), e(),
            generic<LocationModel>(),
            null, true, CoreServicesBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            generic<DashboardInteractor>(),
            null, true, StorageBinding))

        d(null, null, qh.m_2(a(),
            generic<ParkingSessionManager>(),
            WriterProviderBinding))

        d(null, null, qh.m_2(a(),
            generic<ParkingSessionViewModel>(),
            ParserProviderBinding))

        d(null, null, qh.m_2(a(),
            generic<ParkingTimeManager>(),
            CacheBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            generic<NearbyLocations>(),
            null, true, NearbyLocationsBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            generic<NotificationModel>(),
            null, true, NotificationModelBinding))

        d(null, null, qh.m_2(a(),
            generic<PreferenceChecker>(),
            PreferenceCheckerBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            generic<PaymentMethodManager>(),
            null, true, PaymentMethodManagerBinding))

        d(null, null, qh.m_2(a(),
            generic<ProductManager>(),
            ProductManagerBinding))

        d(null, null, qh.m_2(a(),
            generic<ReservationRefundModel>(),
            ReservationRefundModelBinding))

        // This uses the same boxed Int as the ParkingHistoryInteractor key, but through
        // FactoryIntKeyTypeRef and the h_2 argument shape.
        d(null, null, qh.h_2(a(),
            generic<Int>(),
            generic<WalletPaymentsPager>(),
            WalletPaymentsPagerBinding))

        d(null, null, qh.h_2(a(),
            generic<ReceiptParams>(),
            generic<ParkingTimeViewModel>(),
            ParkingTimeViewModelBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            generic<SplashModel>(),
            null, true, SplashModelBinding))

        d(null, null, qh.h_2(a(),
            generic<SessionZenriRia>(),
            generic<SessionCheckoutModel>(),
            SessionCheckoutModelBinding))

        // SearchResultFactory passes the vehicle and session from SessionPayConfParams into each
        // new ParkingSession.
        d(null, null, qh.h_2(a(),
            generic<SessionPayConfParams>(),
            generic<ParkingSession>(),
            SearchResultFactory))

        d(null, null, qh.m_2(a(),
            generic<DoNotShowAgainPrefs>(),
            DoNotShowAgainPrefsBinding))

        // SubscriptionManager takes no argument, so ProductBindingFactory's invoke has only the
        // binding parameter.
        d(null, null, qh.m_2(a(),
            generic<SubscriptionManager>(),
            ProductBindingFactory))

        d(null, null, qh.u_2(b(), a(), e(),
            generic<Subscription2>(),
            null, true, Subscription2Binding))

        d(null, null, qh.m_2(a(),
            generic<SubscriptionVehicleManager>(),
            SubscriptionVehicleManagerBinding))

        // The argument type here is the API model PartnerProduct itself, not a zenriria
        // class.
        d(null, null, qh.h_2(a(),
            generic<PartnerProduct>(),
            generic<PartnerProductPurchaseModel>(),
            PartnerProductPurchaseModelBinding))

        d(null, null, qh.m_2(a(),
            generic<TimeZoneProvider>(),
            TimeZoneProviderBinding))

        d(null, null, qh.m_2(a(),
            generic<WalletRefillInteractor>(),
            WalletRefillInteractorBinding))

        d(null, null, qh.m_2(a(),
            generic<SubscriptionVehicles>(),
            SubscriptionVehiclesBinding))
    }
}
