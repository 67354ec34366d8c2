/*
 * Defines the Kodein dependency graph for screen presenters. Each request builds a new presenter:
 * provider bindings resolve every constructor argument from the container, and factory bindings
 * take one caller argument (params object, router, profile, id or model) and resolve the rest.
 * Many bindings resolve a dependency keyed by ParkingFlowPresenter.locationId, read each time the
 * lambda runs. The value at creation time therefore decides which instance a presenter gets, and
 * changing it later does not affect presenters already built.
 */
package app.di

import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import app.params.ActivateUserParams
import app.params.AddNewCardParams
import app.params.ParkingCardParams
import app.params.PhoneVerifyParams
import app.params.PurchaseConfirmationParams
import app.params.TicketDetailsParams
import app.params.TicketFilterParams
import app.parking.ParkingFlowPresenter
import app.parking.SplashModel
import io.brasazo.premiumparking.mvp.presenters.ActiveParkingCardPresenter
import io.brasazo.premiumparking.mvp.presenters.AddNewCardPresenter
import io.brasazo.premiumparking.mvp.presenters.ArticlesPresenter
import io.brasazo.premiumparking.mvp.presenters.CategoriesPresenter
import io.brasazo.premiumparking.mvp.presenters.CategoryFilterPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseSessionDurationPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseSessionExpiryPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseSpaceTypePresenter
import io.brasazo.premiumparking.mvp.presenters.CondoParkingPresenter
import io.brasazo.premiumparking.mvp.presenters.ConnectWithSocialPresenter
import io.brasazo.premiumparking.mvp.presenters.MainMapPresenter
import io.brasazo.premiumparking.mvp.presenters.MapDurationFilterPresenter
import io.brasazo.premiumparking.mvp.presenters.MapFilterPresenter
import io.brasazo.premiumparking.mvp.presenters.MyAccountPresenter
import io.brasazo.premiumparking.mvp.presenters.ParkingPresenter
import io.brasazo.premiumparking.mvp.presenters.PhoneVerifyPresenter
import io.brasazo.premiumparking.mvp.presenters.PurchaseConfirmationPresenter
import io.brasazo.premiumparking.mvp.presenters.SocialGalleryPresenter
import io.brasazo.premiumparking.mvp.presenters.SplashPresenter
import io.brasazo.premiumparking.mvp.presenters.StartStopHowWorkPresenter
import io.brasazo.premiumparking.mvp.presenters.SubscriptionPresenter
import io.brasazo.premiumparking.mvp.presenters.SubscriptionRatesPresenter
import io.brasazo.premiumparking.mvp.presenters.TicketDetailsPresenter
import io.brasazo.premiumparking.mvp.presenters.TicketFilterPresenter
import io.brasazo.premiumparking.mvp.presenters.TicketsPresenter
import io.brasazo.premiumparking.mvp.presenters.VisitorPresenter
import io.brasazo.premiumparking.mvp.presenters.WalletPresenter
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider
import ru.terrakok.cicerone.Router

/**
 * With allowSilentOverride set to false, Kodein rejects a second binding for the same type and tag
 * unless an override is explicitly requested, so a duplicate presenter binding fails at graph
 * construction.
 */
fun presenterModule() = DI.Module("presenterModule", allowSilentOverride = false) {
    // Each instance() call is resolved by the type of the constructor parameter it fills, so
    // reordering constructor parameters of different types needs no change here.
    bind<MainMapPresenter>() with provider {
        MainMapPresenter(
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    // This binding is tagged, so it is found only when retrieved with the same ONLY_TV tag; an
    // untagged lookup of CategoriesPresenter will not match it.
    bind<CategoriesPresenter>(ONLY_TV) with provider { CategoriesPresenter(instance()) }
    // The nullable String argument is passed straight through as the third constructor argument,
    // and null is accepted as a valid argument.
    bind<CategoryFilterPresenter>(ONLY_MOBILE) with factory { selectedCategory: String? ->
        CategoryFilterPresenter(instance(), instance(), selectedCategory)
    }
    // Only two fields of ParkingCardParams are used and nothing is taken from the container;
    // showHideButton is ignored here.
    bind<ParkingPresenter>() with factory { params: ParkingCardParams ->
        ParkingPresenter(params.parkingTime, params.parkingCount)
    }
    // The caller's ParkingTimeType comes first, followed by the location-keyed dependency resolved
    // with the current ParkingFlowPresenter.locationId.
    bind<CondoParkingPresenter>() with factory { type: ParkingTimeType -> CondoParkingPresenter(type, instance(arg = ParkingFlowPresenter.locationId), instance(), instance()) }
    // Takes the same params type as ParkingPresenter but also reads showHideButton and adds one
    // container dependency.
    bind<ActiveParkingCardPresenter>() with factory { params: ParkingCardParams ->
        ActiveParkingCardPresenter(params.parkingTime, params.parkingCount, params.showHideButton, instance())
    }
    bind<TicketsPresenter>() with provider { TicketsPresenter(instance()) }
    // The presenter receives the filterLiveData object held in the params, so it and the code that
    // built the params share the same instance.
    bind<TicketFilterPresenter>() with factory { params: TicketFilterParams ->
        TicketFilterPresenter(params.filterLiveData)
    }
    bind<TicketDetailsPresenter>() with factory { params: TicketDetailsParams ->
        TicketDetailsPresenter(params.ticketId, params.isFromPurchase, instance())
    }
    bind<WalletPresenter>() with provider { WalletPresenter(instance()) }
    // Both parkingType and sessionType come from the caller, while the location-keyed dependency
    // is chosen at creation time.
    bind<AddNewCardPresenter>() with factory { params: AddNewCardParams -> AddNewCardPresenter(params.parkingType, params.sessionType, instance(arg = ParkingFlowPresenter.locationId), instance(), instance(), instance()) }
    // The Router is supplied by the caller instead of being resolved from the container, so each
    // caller can pass its own navigation router.
    bind<MyAccountPresenter>() with factory { router: Router ->
        MyAccountPresenter(instance(), router)
    }
    bind<ConnectWithSocialPresenter>() with factory { profile: SocialProfile -> ConnectWithSocialPresenter(instance(), profile) }
    // These flow presenters have no caller argument, so each retrieval depends only on the
    // locationId current at that moment.
    bind<ChooseSessionDurationPresenter>() with provider { ChooseSessionDurationPresenter(instance(arg = ParkingFlowPresenter.locationId), instance(), instance(), instance()) }
    bind<ChooseSpaceTypePresenter>() with provider { ChooseSpaceTypePresenter(instance(arg = ParkingFlowPresenter.locationId), instance()) }
    bind<ChooseSessionExpiryPresenter>() with provider { ChooseSessionExpiryPresenter(instance(arg = ParkingFlowPresenter.locationId), instance(), instance(), instance()) }
    bind<StartStopHowWorkPresenter>() with provider { StartStopHowWorkPresenter(instance(arg = ParkingFlowPresenter.locationId), instance(), instance(), instance()) }
    // Two values come from the params and seven are resolved from the container, with the
    // location-keyed one in fourth position.
    bind<PurchaseConfirmationPresenter>() with factory { params: PurchaseConfirmationParams ->
        PurchaseConfirmationPresenter(params.parkingType, params.sessionType, instance(), instance(arg = ParkingFlowPresenter.locationId), instance(), instance(), instance(), instance(), instance())
    }
    bind<ArticlesPresenter>() with provider { ArticlesPresenter(instance(), instance()) }
    bind<MapFilterPresenter>() with provider { MapFilterPresenter(instance(), instance()) }
    // The Long argument goes first in the constructor, ahead of two container dependencies.
    bind<MapDurationFilterPresenter>() with factory { args: Long ->
        MapDurationFilterPresenter(args, instance(), instance())
    }
    // Here the Long argument is the second constructor parameter, after the container dependency.
    bind<SubscriptionPresenter>() with factory { args: Long ->
        SubscriptionPresenter(instance(), args)
    }
    bind<SubscriptionRatesPresenter>() with provider {
        SubscriptionRatesPresenter(instance(arg = ParkingFlowPresenter.locationId), instance(), instance())
    }
    // Both showNewPassword and nextResendForNewPass come from the caller's params, after two
    // container dependencies.
    bind<PhoneVerifyPresenter>() with factory { params: PhoneVerifyParams ->
        PhoneVerifyPresenter(instance(), instance(), params.showNewPassword, params.nextResendForNewPass)
    }
    // This factory takes two arguments (a Pair), destructured in order. Callers must pass both, and
    // the second may be null.
    bind<VisitorPresenter>() with factory { (params: ActivateUserParams, params1: PhoneVerifyParams?): Pair<ActivateUserParams, PhoneVerifyParams?> ->
        VisitorPresenter(params, params1, instance())
    }
    // The argument is discarded, but this is a factory binding, so callers must still supply a
    // value to retrieve it.
    bind<SocialGalleryPresenter>() with factory { _: Any -> SocialGalleryPresenter(instance()) }
    // The SplashModel is the presenter's only input; nothing is resolved from the container.
    bind<SplashPresenter>() with factory { model: SplashModel ->
        SplashPresenter(model)
    }
}
