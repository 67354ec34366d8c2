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
import sh.r_2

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
            sh.d(r_2.e(StripePaymentMethodServiceTypeRef().superType), StripePaymentMethodService::class.java),
            null, true, ServiceGroupSingleton))

        // Creator objects are named independently of the types they build, so SessionBinding
        // builds ArticleLoader. This list is the only mapping between them.
        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(ArticleLoaderTypeRef().superType), ArticleLoader::class.java),
            null, true, SessionBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(LoginViewModelTypeRef().superType), LoginViewModel::class.java),
            null, true, LoginViewModelBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(AccountInteractorTypeRef().superType), AccountInteractor::class.java),
            SimpleProviderBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(CondoParkingInteractorTypeRef().superType), CondoParkingInteractor::class.java),
            ReaderProviderBinding))

        // An h_2 registration carries an argument type, here ChangeVehiclesParams. Its creator
        // must accept that type as its second parameter, as SearchResultFactory accepts
        // SessionPayConfParams.
        d(null, null, qh.h_2(a(),
            sh.d(r_2.e(ChangeVehiclesParamsTypeRef().superType), ChangeVehiclesParams::class.java),
            sh.d(r_2.e(SubscriptionVehiclesInteractorTypeRef().superType), SubscriptionVehiclesInteractor::class.java),
            FactoryBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(FilterFeatureLoaderTypeRef().superType), FilterFeatureLoader::class.java),
            ValidatorProviderBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(MarketManagerTypeRef().superType), MarketManager::class.java),
            ExporterProviderBinding))

        d(null, null, qh.h_2(a(),
            sh.d(r_2.e(EndlessZenriRiaTypeRef().superType), EndlessZenriRia::class.java),
            sh.d(r_2.e(ParkingFlowPresenterTypeRef().superType), ParkingFlowPresenter::class.java),
            SessionFactoryBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(FeedbackModelTypeRef().superType), FeedbackModel::class.java),
            null, true, FeedbackModelBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(MarketSelectionViewModelTypeRef().superType), MarketSelectionViewModel::class.java),
            MarketSelectionViewModelBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(NearbyMarketsTrackerTypeRef().superType), NearbyMarketsTracker::class.java),
            NearbyMarketsTrackerBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(LocationFilterTypeRef().superType), LocationFilter::class.java),
            null, true, LocationFilterSingleton))

        // Int::class.javaObjectType gives java.lang.Integer rather than primitive int, which is
        // the class a boxed Int key has at runtime.
        d(null, null, qh.i_2(b(), a(), e(),
            sh.d(r_2.e(MultitonIntKeyTypeRef().superType), Int::class.javaObjectType),
            sh.d(r_2.e(ParkingHistoryInteractorTypeRef().superType), ParkingHistoryInteractor::class.java),
            null, true, ParkingHistoryInteractorBinding))

        // This LocationModel is not what SearchResultFactory passes as locationModel; that
        // parameter receives a LocationRepository.
        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(LocationModelTypeRef().superType), LocationModel::class.java),
            null, true, CoreServicesBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(DashboardInteractorTypeRef().superType), DashboardInteractor::class.java),
            null, true, StorageBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(ParkingSessionManagerTypeRef().superType), ParkingSessionManager::class.java),
            WriterProviderBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(ParkingSessionViewModelTypeRef().superType), ParkingSessionViewModel::class.java),
            ParserProviderBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(ParkingTimeManagerTypeRef().superType), ParkingTimeManager::class.java),
            CacheBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(NearbyLocationsTypeRef().superType), NearbyLocations::class.java),
            null, true, NearbyLocationsBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(NotificationModelTypeRef().superType), NotificationModel::class.java),
            null, true, NotificationModelBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(PreferenceCheckerTypeRef().superType), PreferenceChecker::class.java),
            PreferenceCheckerBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(PaymentMethodManagerTypeRef().superType), PaymentMethodManager::class.java),
            null, true, PaymentMethodManagerBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(ProductManagerTypeRef().superType), ProductManager::class.java),
            ProductManagerBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(ReservationRefundModelTypeRef().superType), ReservationRefundModel::class.java),
            ReservationRefundModelBinding))

        // This uses the same boxed Int as the ParkingHistoryInteractor key, but through
        // FactoryIntKeyTypeRef and the h_2 argument shape.
        d(null, null, qh.h_2(a(),
            sh.d(r_2.e(FactoryIntKeyTypeRef().superType), Int::class.javaObjectType),
            sh.d(r_2.e(WalletPaymentsPagerTypeRef().superType), WalletPaymentsPager::class.java),
            WalletPaymentsPagerBinding))

        d(null, null, qh.h_2(a(),
            sh.d(r_2.e(ReceiptParamsTypeRef().superType), ReceiptParams::class.java),
            sh.d(r_2.e(ParkingTimeViewModelTypeRef().superType), ParkingTimeViewModel::class.java),
            ParkingTimeViewModelBinding))

        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(SplashModelTypeRef().superType), SplashModel::class.java),
            null, true, SplashModelBinding))

        d(null, null, qh.h_2(a(),
            sh.d(r_2.e(SessionZenriRiaTypeRef().superType), SessionZenriRia::class.java),
            sh.d(r_2.e(SessionCheckoutModelTypeRef().superType), SessionCheckoutModel::class.java),
            SessionCheckoutModelBinding))

        // SearchResultFactory passes the vehicle and session from SessionPayConfParams into each
        // new ParkingSession.
        d(null, null, qh.h_2(a(),
            sh.d(r_2.e(SessionPayConfParamsTypeRef().superType), SessionPayConfParams::class.java),
            sh.d(r_2.e(ParkingSessionTypeRef().superType), ParkingSession::class.java),
            SearchResultFactory))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(DoNotShowAgainPrefsTypeRef().superType), DoNotShowAgainPrefs::class.java),
            DoNotShowAgainPrefsBinding))

        // SubscriptionManager takes no argument, so ProductBindingFactory's invoke has only the
        // binding parameter.
        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(SubscriptionManagerTypeRef().superType), SubscriptionManager::class.java),
            ProductBindingFactory))

        d(null, null, qh.u_2(b(), a(), e(),
            sh.d(r_2.e(Subscription2TypeRef().superType), Subscription2::class.java),
            null, true, Subscription2Binding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(SubscriptionVehicleManagerTypeRef().superType), SubscriptionVehicleManager::class.java),
            SubscriptionVehicleManagerBinding))

        // The argument type here is the API model PartnerProduct itself, not a zenriria
        // class.
        d(null, null, qh.h_2(a(),
            sh.d(r_2.e(PartnerProductTypeRef().superType), PartnerProduct::class.java),
            sh.d(r_2.e(PartnerProductPurchaseModelTypeRef().superType), PartnerProductPurchaseModel::class.java),
            PartnerProductPurchaseModelBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(TimeZoneProviderTypeRef().superType), TimeZoneProvider::class.java),
            TimeZoneProviderBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(WalletRefillInteractorTypeRef().superType), WalletRefillInteractor::class.java),
            WalletRefillInteractorBinding))

        d(null, null, qh.m_2(a(),
            sh.d(r_2.e(SubscriptionVehiclesTypeRef().superType), SubscriptionVehicles::class.java),
            SubscriptionVehiclesBinding))
    }
}
