/*
 * Creator objects that Kodein calls with a DirectDI to build model types. Each fills its
 * constructor arguments with di.instance(), which Kodein resolves by the type each parameter
 * expects, so the number and order of these calls must follow the constructor. Two creators also
 * take a caller argument: ParkingFlowPresenterBinding a key and PartnerProductPurchaseModelBinding
 * the product.
 */
package app.di

import app.parking.FeedbackModel
import app.parking.MarketSelectionViewModel
import app.parking.ParkingFlowPresenter
import app.parking.ParkingHistoryInteractor
import app.parking.PartnerProductPurchaseModel
import app.parking.SplashModel
import app.parking.StripePaymentMethodService
import app.parking.Subscription2
import app.parking.SubscriptionVehicleManager
import app.parking.WalletPaymentsPager
import app.parking.WalletRefillInteractor
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.models.PartnerProduct
import org.kodein.di.DirectDI
import org.kodein.di.instance

/*
 * The creators ParkingDiModule names for the model types ModelModule also binds; each builds its
 * type from the same dependencies as the ModelModule binding.
 */

internal object ServiceGroupSingleton : (DirectDI) -> StripePaymentMethodService {
    /**
     * Both arguments are looked up by their inferred types; a type with no binding fails when this
     * creator runs, not when the module is declared.
     */
    override fun invoke(di: DirectDI) = StripePaymentMethodService(di.instance(), di.instance())
}

internal object FeedbackModelBinding : (DirectDI) -> FeedbackModel {
    override fun invoke(di: DirectDI) =
        FeedbackModel(di.instance(), di.instance(), di.instance(), di.instance())
}

internal object MarketSelectionViewModelBinding : (DirectDI) -> MarketSelectionViewModel {
    override fun invoke(di: DirectDI) =
        MarketSelectionViewModel(di.instance(), di.instance(), di.instance(), di.instance())
}

internal object LocationFilterSingleton : (DirectDI) -> LocationFilter {
    /**
     * Ignores the container and returns a new LocationFilter on each call; whether one is shared
     * depends on the scope it is bound with.
     */
    override fun invoke(di: DirectDI) = LocationFilter()
}

/**
 * One presenter per key (the multiton's argument); the key itself is not passed on.
 */
internal object ParkingFlowPresenterBinding : (DirectDI, Int) -> ParkingFlowPresenter {
    /**
     * Eleven arguments, all from the container in constructor order; a change to the constructor's
     * parameter list must be mirrored here.
     */
    override fun invoke(di: DirectDI, key: Int) = ParkingFlowPresenter(
        di.instance(), di.instance(), di.instance(), di.instance(), di.instance(), di.instance(),
        di.instance(), di.instance(), di.instance(), di.instance(), di.instance()
    )
}

internal object ParkingHistoryInteractorBinding : (DirectDI) -> ParkingHistoryInteractor {
    override fun invoke(di: DirectDI) = ParkingHistoryInteractor(
        di.instance(), di.instance(), di.instance(), di.instance(), di.instance(), di.instance()
    )
}

internal object WalletPaymentsPagerBinding : (DirectDI) -> WalletPaymentsPager {
    override fun invoke(di: DirectDI) = WalletPaymentsPager(di.instance())
}

internal object SplashModelBinding : (DirectDI) -> SplashModel {
    /**
     * Four container arguments; SplashBinding in PresenterCreators takes the resulting model from
     * its caller instead of building it.
     */
    override fun invoke(di: DirectDI) =
        SplashModel(di.instance(), di.instance(), di.instance(), di.instance())
}

internal object Subscription2Binding : (DirectDI) -> Subscription2 {
    override fun invoke(di: DirectDI) =
        Subscription2(di.instance(), di.instance(), di.instance(), di.instance())
}

internal object SubscriptionVehicleManagerBinding : (DirectDI) -> SubscriptionVehicleManager {
    override fun invoke(di: DirectDI) =
        SubscriptionVehicleManager(di.instance(), di.instance(), di.instance(), di.instance())
}

internal object PartnerProductPurchaseModelBinding :
    (DirectDI, PartnerProduct) -> PartnerProductPurchaseModel {
    /**
     * The caller's product is the first constructor argument; only the second comes from the
     * container.
     */
    override fun invoke(di: DirectDI, product: PartnerProduct) =
        PartnerProductPurchaseModel(product, di.instance())
}

internal object WalletRefillInteractorBinding : (DirectDI) -> WalletRefillInteractor {
    override fun invoke(di: DirectDI) =
        WalletRefillInteractor(di.instance(), di.instance(), di.instance(), di.instance())
}
