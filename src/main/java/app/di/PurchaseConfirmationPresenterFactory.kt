package app.di

import io.brasazo.premiumparking.mvp.presenters.PurchaseConfirmationPresenter
import nh.m_2
import app.params.PurchaseConfirmationParams
import app.parking.DateFormatter
import app.parking.DoNotShowAgainPrefs
import app.parking.ParkingFlowPresenter
import app.parking.ProductManager
import app.parking.SubscriptionVehicleManager
import app.parking2.VehicleProvider
import ru.terrakok.cicerone.Router
import sh.TypeReference
import sh.r_2

/**
 * Stateless object implementing the function type (m_2, PurchaseConfirmationParams) ->
 * PurchaseConfirmationPresenter, so one instance serves every call and can be passed wherever that
 * function is expected.
 */
object PurchaseConfirmationPresenterFactory :
    (m_2, PurchaseConfirmationParams) -> PurchaseConfirmationPresenter {
    override fun invoke(
        scope: m_2,
        params: PurchaseConfirmationParams,
    ): PurchaseConfirmationPresenter {
        val type = params.parkingType
        val sessionType = params.sessionType
        val productManager: ProductManager = scope.b().d(
            sh.d(r_2.e(PurchaseConfirmationProductManagerTypeRef().superType), ProductManager::class.java),
            null)
        // Read once per call, so the presenter gets the id current at creation.
        // Int::class.javaObjectType is java.lang.Integer; Int::class.java would be the primitive
        // int class, a different Class object.
        val locId = ParkingFlowPresenter.locationIds.currentId()
        // bound as a factory that takes the Int argument
        val config: ParkingFlowPresenter = scope.b().f(
            sh.d(r_2.e(PurchaseConfirmationIntegerTypeRef().superType), Int::class.javaObjectType),
            sh.d(r_2.e(PurchaseConfirmationConfigTypeRef().superType), ParkingFlowPresenter::class.java),
            null,
            locId)
        val dateFormatter: DateFormatter = scope.b().d(
            sh.d(r_2.e(PurchaseConfirmationDateFormatterTypeRef().superType), DateFormatter::class.java),
            null)
        val vehicleProvider: VehicleProvider = scope.b().d(
            sh.d(r_2.e(PurchaseConfirmationVehicleProviderTypeRef().superType), VehicleProvider::class.java),
            null)
        // Named session, but it holds the DoNotShowAgainPrefs instance.
        val session: DoNotShowAgainPrefs = scope.b().d(
            sh.d(r_2.e(PurchaseConfirmationPrefsTypeRef().superType), DoNotShowAgainPrefs::class.java),
            null)
        val subscriptionVehicleManager: SubscriptionVehicleManager =
            scope.b().d(
                sh.d(r_2.e(PurchaseConfirmationSubscriptionTypeRef().superType),
                    SubscriptionVehicleManager::class.java),
                null)
        val router: Router = scope.b().d(
            sh.d(r_2.e(PurchaseConfirmationRouterTypeRef().superType), Router::class.java),
            null)
        // Arguments are positional, so their order must follow the presenter's constructor.
        return PurchaseConfirmationPresenter(
            type,
            sessionType,
            productManager,
            config,
            dateFormatter,
            vehicleProvider,
            session,
            subscriptionVehicleManager,
            router,
        )
    }

    /**
     * One subclass per dependency keeps its type argument in the class signature, where erasure
     * cannot drop it; a new instance is made on each call.
     */
    class PurchaseConfirmationProductManagerTypeRef : TypeReference<ProductManager>()

    class PurchaseConfirmationIntegerTypeRef : TypeReference<Int>()

    class PurchaseConfirmationConfigTypeRef : TypeReference<ParkingFlowPresenter>()

    class PurchaseConfirmationDateFormatterTypeRef : TypeReference<DateFormatter>()

    class PurchaseConfirmationVehicleProviderTypeRef : TypeReference<VehicleProvider>()

    class PurchaseConfirmationPrefsTypeRef : TypeReference<DoNotShowAgainPrefs>()

    class PurchaseConfirmationSubscriptionTypeRef : TypeReference<SubscriptionVehicleManager>()

    class PurchaseConfirmationRouterTypeRef : TypeReference<Router>()
}
