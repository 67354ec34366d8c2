/*
 * Creators that Kodein calls to build presenters: each takes a DirectDI and, for some, one caller
 * argument (a params object, model, id, router, kind or flag), and fills the other constructor
 * parameters with di.instance(), resolved by type. The flow() helper asks the ParkingFlowPresenter
 * multiton for the key ParkingFlowPresenter.locationId, read anew each time a presenter is built,
 * so presenters created under the same key receive the flow presenter kept for it. Caller
 * arguments go where each constructor expects them, which is not always first.
 */
package app.di

import app.params.AddNewCardParams
import app.params.ParkingCardParams
import app.parking.ParkingFlowPresenter
import app.parking.ParkingSession
import app.parking.SessionCheckoutModel
import app.parking.SplashModel
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.mvp.presenters.ActiveParkingCardPresenter
import io.brasazo.premiumparking.mvp.presenters.AddNewCardPresenter
import io.brasazo.premiumparking.mvp.presenters.ArticlesPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseSessionDurationPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseSessionExpiryPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseSpaceTypePresenter
import io.brasazo.premiumparking.mvp.presenters.HomePresenter
import io.brasazo.premiumparking.mvp.presenters.LocationContainerPresenter
import io.brasazo.premiumparking.mvp.presenters.LocationFeaturesPresenter
import io.brasazo.premiumparking.mvp.presenters.LocationPresenter
import io.brasazo.premiumparking.mvp.presenters.LocationRatesPresenter
import io.brasazo.premiumparking.mvp.presenters.MainMapPresenter
import io.brasazo.premiumparking.mvp.presenters.MapDurationFilterPresenter
import io.brasazo.premiumparking.mvp.presenters.MapFilterPresenter
import io.brasazo.premiumparking.mvp.presenters.MyAccountPresenter
import io.brasazo.premiumparking.mvp.presenters.RecognitionLocationPresenter
import io.brasazo.premiumparking.mvp.presenters.ReserveInAdvancePresenter
import io.brasazo.premiumparking.mvp.presenters.SearchPresenter
import io.brasazo.premiumparking.mvp.presenters.SessionCheckoutPresenter
import io.brasazo.premiumparking.mvp.presenters.SessionPayConfPresenter
import io.brasazo.premiumparking.mvp.presenters.SplashPresenter
import io.brasazo.premiumparking.mvp.presenters.StartStopHowWorkPresenter
import io.brasazo.premiumparking.mvp.presenters.SubscriptionPresenter
import org.kodein.di.DirectDI
import org.kodein.di.instance
import ru.terrakok.cicerone.Router

/*
 * The creators PresenterBindings names that have no file of their own. Those of presenters that
 * presenterModule binds too build them as presenterModule does; the location flow presenters take
 * the ParkingFlowPresenter of the default location id, as presenterModule's do.
 */

private fun DirectDI.flow(): ParkingFlowPresenter =
    instance(arg = ParkingFlowPresenter.locationId)

internal object ActiveParkingCardBinding : (DirectDI, ParkingCardParams) -> ActiveParkingCardPresenter {
    // The parking time, count and hide-button flag are unpacked from the params; only the last
    // argument comes from the container.
    override fun invoke(di: DirectDI, params: ParkingCardParams) = ActiveParkingCardPresenter(
        params.parkingTime, params.parkingCount, params.showHideButton, di.instance()
    )
}

internal object AddNewCardPresenterFactory : (DirectDI, AddNewCardParams) -> AddNewCardPresenter {
    /**
     * parkingType and sessionType come from the params, then the flow presenter from flow(), then
     * three container arguments.
     */
    override fun invoke(di: DirectDI, params: AddNewCardParams) = AddNewCardPresenter(
        params.parkingType, params.sessionType, di.flow(), di.instance(), di.instance(), di.instance()
    )
}

internal object ArticlesBinding : (DirectDI) -> ArticlesPresenter {
    override fun invoke(di: DirectDI) = ArticlesPresenter(di.instance(), di.instance())
}

internal object ChooseSessionDurationBinding : (DirectDI) -> ChooseSessionDurationPresenter {
    /**
     * Same four-argument shape as the expiry creator below; both receive whatever flow() resolves
     * at the moment of creation.
     */
    override fun invoke(di: DirectDI) =
        ChooseSessionDurationPresenter(di.flow(), di.instance(), di.instance(), di.instance())
}

internal object ChooseSessionExpiryBinding : (DirectDI) -> ChooseSessionExpiryPresenter {
    override fun invoke(di: DirectDI) =
        ChooseSessionExpiryPresenter(di.flow(), di.instance(), di.instance(), di.instance())
}

internal object ChooseSpaceTypeBinding : (DirectDI) -> ChooseSpaceTypePresenter {
    override fun invoke(di: DirectDI) = ChooseSpaceTypePresenter(di.flow(), di.instance())
}

internal object HomePresenterFactory : (DirectDI) -> HomePresenter {
    override fun invoke(di: DirectDI) =
        HomePresenter(di.instance(), di.instance(), di.instance(), di.instance())
}

/**
 * The ParkingFlowPresenter comes from the caller.
 */
internal object LocationContainerPresenterFactory :
    (DirectDI, ParkingFlowPresenter) -> LocationContainerPresenter {
    /**
     * Unlike the other location screens, the flow presenter is the caller's, so this container can
     * work on a location other than the one flow() would give.
     */
    override fun invoke(di: DirectDI, locationModel: ParkingFlowPresenter) =
        LocationContainerPresenter(locationModel, di.instance())
}

internal object LocationFeaturesPresenterFactory : (DirectDI) -> LocationFeaturesPresenter {
    /**
     * Features and main location presenters both call flow() when built, so under an unchanged key
     * they work on the same flow presenter.
     */
    override fun invoke(di: DirectDI) = LocationFeaturesPresenter(di.flow(), di.instance())
}

internal object LocationPresenterFactory : (DirectDI) -> LocationPresenter {
    override fun invoke(di: DirectDI) = LocationPresenter(di.flow(), di.instance(), di.instance())
}

internal object LocationRatesPresenterFactory : (DirectDI, Rate.Kind) -> LocationRatesPresenter {
    /**
     * kind goes last, after the flow presenter and two container arguments, matching the
     * constructor's order.
     */
    override fun invoke(di: DirectDI, kind: Rate.Kind) =
        LocationRatesPresenter(di.flow(), di.instance(), di.instance(), kind)
}

internal object MainMapBinding : (DirectDI) -> MainMapPresenter {
    override fun invoke(di: DirectDI) = MainMapPresenter(
        di.instance(), di.instance(), di.instance(), di.instance(), di.instance()
    )
}

internal object MapDurationFilterBinding : (DirectDI, Long) -> MapDurationFilterPresenter {
    /**
     * The caller's location id comes first and is a Long, unlike the Int taken by the flow
     * multiton and by the recognition creator.
     */
    override fun invoke(di: DirectDI, locationId: Long) =
        MapDurationFilterPresenter(locationId, di.instance(), di.instance())
}

internal object MapFilterBinding : (DirectDI) -> MapFilterPresenter {
    override fun invoke(di: DirectDI) = MapFilterPresenter(di.instance(), di.instance())
}

internal object MyAccountBinding : (DirectDI, Router) -> MyAccountPresenter {
    /**
     * The Router is the caller's, placed second, so each caller decides which Cicerone router the
     * account presenter gets.
     */
    override fun invoke(di: DirectDI, router: Router) = MyAccountPresenter(di.instance(), router)
}

internal object RecognitionLocationPresenterFactory : (DirectDI, Int) -> RecognitionLocationPresenter {
    /**
     * locationId is an Int and goes last; the one container argument comes first.
     */
    override fun invoke(di: DirectDI, locationId: Int) =
        RecognitionLocationPresenter(di.instance(), locationId)
}

internal object ReserveInAdvancePresenterFactory : (DirectDI) -> ReserveInAdvancePresenter {
    override fun invoke(di: DirectDI) =
        ReserveInAdvancePresenter(di.flow(), di.instance(), di.instance())
}

internal object SearchPresenterFactory : (DirectDI, Boolean) -> SearchPresenter {
    /**
     * The flag comes from the caller and goes second.
     */
    override fun invoke(di: DirectDI, openSearchOnStart: Boolean) =
        SearchPresenter(di.instance(), openSearchOnStart)
}

/**
 * Purchases made here are tracked as sessions ("Session" tracker).
 */
internal object SessionCheckoutPresenterFactory :
    (DirectDI, SessionCheckoutModel) -> SessionCheckoutPresenter {
    /**
     * The last argument is looked up with the tag "Session", so the purchase tracker bound under
     * that tag is used; without such a binding this creator fails when it runs.
     */
    override fun invoke(di: DirectDI, model: SessionCheckoutModel) =
        SessionCheckoutPresenter(model, di.flow(), di.instance(), di.instance("Session"))
}

internal object SessionPayConfPresenterFactory : (DirectDI, ParkingSession) -> SessionPayConfPresenter {
    /**
     * The caller's ParkingSession is the model; one container argument follows.
     */
    override fun invoke(di: DirectDI, model: ParkingSession) = SessionPayConfPresenter(model, di.instance())
}

internal object SplashBinding : (DirectDI, SplashModel) -> SplashPresenter {
    /**
     * Ignores the container: the presenter is built from the caller's SplashModel alone.
     */
    override fun invoke(di: DirectDI, model: SplashModel) = SplashPresenter(model)
}

internal object StartStopHowWorkBinding : (DirectDI) -> StartStopHowWorkPresenter {
    override fun invoke(di: DirectDI) =
        StartStopHowWorkPresenter(di.flow(), di.instance(), di.instance(), di.instance())
}

internal object SubscriptionBinding : (DirectDI, Long) -> SubscriptionPresenter {
    /**
     * The container argument comes first and the caller's subscription id second.
     */
    override fun invoke(di: DirectDI, subscriptionId: Long) = SubscriptionPresenter(di.instance(), subscriptionId)
}
