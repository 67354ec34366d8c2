/*
 * Registers presenter bindings in a Kodein container for the app's MVP screens. The singleton
 * object is itself a function over DI.Builder, and its invoke forwards to a private extension that
 * makes every bindFactory and bindProvider call. Each binding pairs a presenter type with a
 * creator object that Kodein calls on retrieval: a factory creator takes the caller's argument,
 * and a provider creator takes none. Kodein runs creators only when a presenter is requested, not
 * while the bindings are being registered. Both binding kinds build a new instance on every
 * retrieval, so no presenter instance is shared between requests through these bindings.
 */
package app.di

import app.params.AddNewCardParams
import app.params.AddVehicleParams
import app.params.CreatePasswordParams
import app.params.ParkingCardParams
import app.params.PhoneVerifyParams
import app.params.PurchaseConfirmationParams
import app.params.TicketDetailsParams
import app.params.VerifyPhoneNumberPopupParams

import app.parking.ParkingFlowPresenter
import app.parking.ParkingSession
import app.parking.ParkingSessionManager
import app.parking.ParkingSessionViewModel
import app.parking.ParkingTimeViewModel
import app.parking.PartnerProductPurchaseModel
import app.parking.SessionCheckoutModel
import app.parking.SplashModel

import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.mvp.presenters.ActiveParkingCardPresenter
import io.brasazo.premiumparking.mvp.presenters.AddNewCardPopupPresenter
import io.brasazo.premiumparking.mvp.presenters.AddNewCardPresenter
import io.brasazo.premiumparking.mvp.presenters.AddVehiclePresenter
import io.brasazo.premiumparking.mvp.presenters.ArticlePresenter
import io.brasazo.premiumparking.mvp.presenters.ArticlesPresenter
import io.brasazo.premiumparking.mvp.presenters.CancelReservationPresenter
import io.brasazo.premiumparking.mvp.presenters.CategoriesPresenter
import io.brasazo.premiumparking.mvp.presenters.ChangeSubscriptionPresenter
import io.brasazo.premiumparking.mvp.presenters.CheckLoginPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseEditVehiclePresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseLocationPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseMarketPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseSessionDurationPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseSessionExpiryPresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseSpaceTypePresenter
import io.brasazo.premiumparking.mvp.presenters.ChooseTicketPresenter
import io.brasazo.premiumparking.mvp.presenters.CondoParkingPresenter
import io.brasazo.premiumparking.mvp.presenters.ConfirmProductVehiclePresenter
import io.brasazo.premiumparking.mvp.presenters.ConnectWithSocialPresenter
import io.brasazo.premiumparking.mvp.presenters.ContactInfoPresenter
import io.brasazo.premiumparking.mvp.presenters.CreatePasswordPresenter
import io.brasazo.premiumparking.mvp.presenters.EndlessCheckoutPresenter
import io.brasazo.premiumparking.mvp.presenters.EndlessParkingCardPresenter
import io.brasazo.premiumparking.mvp.presenters.FeedbackPresenter
import io.brasazo.premiumparking.mvp.presenters.HistoryPresenter
import io.brasazo.premiumparking.mvp.presenters.HomePresenter
import io.brasazo.premiumparking.mvp.presenters.LocationContainerPresenter
import io.brasazo.premiumparking.mvp.presenters.LocationFeaturesPresenter
import io.brasazo.premiumparking.mvp.presenters.LocationPresenter
import io.brasazo.premiumparking.mvp.presenters.LocationRatesPresenter
import io.brasazo.premiumparking.mvp.presenters.MainMapPresenter
import io.brasazo.premiumparking.mvp.presenters.MainPresenter
import io.brasazo.premiumparking.mvp.presenters.MapDurationFilterPresenter
import io.brasazo.premiumparking.mvp.presenters.MapFilterPresenter
import io.brasazo.premiumparking.mvp.presenters.MyAccountPresenter
import io.brasazo.premiumparking.mvp.presenters.MyProfilePresenter
import io.brasazo.premiumparking.mvp.presenters.NotificationsPresenter
import io.brasazo.premiumparking.mvp.presenters.OccupancyMessagePresenter
import io.brasazo.premiumparking.mvp.presenters.ParkingStopwatchPresenter
import io.brasazo.premiumparking.mvp.presenters.PartnerContactInfoPresenter
import io.brasazo.premiumparking.mvp.presenters.PaymentMethodsPresenter
import io.brasazo.premiumparking.mvp.presenters.PhoneVerifyPresenter
import io.brasazo.premiumparking.mvp.presenters.ProfileVehiclesPresenter
import io.brasazo.premiumparking.mvp.presenters.PurchaseConfirmationPresenter
import io.brasazo.premiumparking.mvp.presenters.RatesStructurePresenter
import io.brasazo.premiumparking.mvp.presenters.ReceiptPresenter
import io.brasazo.premiumparking.mvp.presenters.RecognitionLocationPresenter
import io.brasazo.premiumparking.mvp.presenters.ReserveAtHomePresenter
import io.brasazo.premiumparking.mvp.presenters.ReserveInAdvancePresenter
import io.brasazo.premiumparking.mvp.presenters.ResetPasswordPresenter
import io.brasazo.premiumparking.mvp.presenters.SearchPresenter
import io.brasazo.premiumparking.mvp.presenters.SessionCheckoutPresenter
import io.brasazo.premiumparking.mvp.presenters.SessionPayConfPresenter
import io.brasazo.premiumparking.mvp.presenters.SignInPresenter
import io.brasazo.premiumparking.mvp.presenters.SignUpPresenter
import io.brasazo.premiumparking.mvp.presenters.SplashPresenter
import io.brasazo.premiumparking.mvp.presenters.StartStopHowWorkPresenter
import io.brasazo.premiumparking.mvp.presenters.SubscriptionPresenter
import io.brasazo.premiumparking.mvp.presenters.SubscriptionRatesPresenter
import io.brasazo.premiumparking.mvp.presenters.SubscriptionReactivatePresenter
import io.brasazo.premiumparking.mvp.presenters.TicketDetailsPresenter
import io.brasazo.premiumparking.mvp.presenters.TicketsPresenter
import io.brasazo.premiumparking.mvp.presenters.VerifyPhoneNumberPopupPresenter
import io.brasazo.premiumparking.mvp.presenters.WalletHistoryPresenter
import io.brasazo.premiumparking.mvp.presenters.WalletPresenter

import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindProvider

import ru.terrakok.cicerone.Router

// Presenters taking a screen argument are bound as factories, the rest as providers.
object PresenterBindings : (DI.Builder) -> Unit {
    /**
     * Implementing (DI.Builder) -> Unit lets this object be passed wherever a DI.Builder.() ->
     * Unit block is expected, because Kotlin treats the two function types as interchangeable when
     * assigning.
     */
    override fun invoke(builder: DI.Builder) {
        // Every call registers the full set again, so invoking this object twice on one builder
        // repeats every key and falls under the duplicate-binding rule described below.
        builder.bindPresenters()
    }

    /**
     * Kodein keys each binding by its argument type plus its bound type, so several presenters can
     * share an argument type (Long, String, Boolean, Int, Router) without clashing. Binding the same
     * pair twice makes Kodein throw at container build time unless overriding is allowed.
     */
    private fun DI.Builder.bindPresenters() {
        // ParkingCardParams is also the argument type for EndlessParkingCardPresenter further
        // down, so the presenter type in the lookup is what tells the two apart.
        bindFactory<ParkingCardParams, ActiveParkingCardPresenter>(
            creator = ActiveParkingCardBinding
        )
        // Boolean keys two factories here, this one and SearchPresenter; a lookup that names the
        // argument type alone cannot pick between them.
        bindFactory<Boolean, AddNewCardPopupPresenter>(
            creator = AddNewCardPopupPresenterFactory
        )
        // The creator gets the AddNewCardParams object that the caller passes with the request, so
        // each screen opening supplies its own parameters.
        bindFactory<AddNewCardParams, AddNewCardPresenter>(
            creator = AddNewCardPresenterFactory
        )
        bindFactory<AddVehicleParams, AddVehiclePresenter>(
            creator = AddVehicleFactory
        )
        // String is the argument type for three factories in this method: ArticlePresenter,
        // ResetPasswordPresenter and SignInPresenter.
        bindFactory<String, ArticlePresenter>(
            creator = ArticlePresenterFactory
        )
        // A provider binding is keyed without an argument type, so ArticlesPresenter has to be
        // retrieved without passing an argument.
        bindProvider<ArticlesPresenter>(
            creator = ArticlesBinding
        )
        // Long is the argument type for six factories in this method. For example, a request for
        // SubscriptionPresenter with 42L resolves the key (Long, SubscriptionPresenter) and calls
        // SubscriptionBinding with 42; naming CancelReservationPresenter with the same 42L reaches
        // this creator instead.
        bindFactory<Long, CancelReservationPresenter>(
            creator = CancelReservationPresenterFactory
        )
        bindProvider<CategoriesPresenter>(
            creator = CategoriesPresenterFactory
        )
        bindProvider<CheckLoginPresenter>(
            creator = CheckLoginPresenterFactory
        )
        // The three ChooseSession and ChooseSpaceType providers take no argument, so any state
        // they need has to come from the creator's own container lookups rather than from the
        // caller.
        bindProvider<ChooseSessionDurationPresenter>(
            creator = ChooseSessionDurationBinding
        )
        bindProvider<ChooseSessionExpiryPresenter>(
            creator = ChooseSessionExpiryBinding
        )
        bindProvider<ChooseSpaceTypePresenter>(
            creator = ChooseSpaceTypeBinding
        )
        bindProvider<ChooseLocationPresenter>(
            creator = ChooseLocationProvider
        )
        // The argument type here is the generic List<Vehicle>, and the caller's argument type has
        // to match the declared key.
        bindFactory<List<Vehicle>, ChooseEditVehiclePresenter>(
            creator = ChooseEditVehicleFactory
        )
        bindFactory<Long, ChooseMarketPresenter>(
            creator = ChooseMarketFactory
        )
        // The argument is a PartnerProductPurchaseModel built by the caller, and the creator
        // receives that same reference.
        bindFactory<PartnerProductPurchaseModel, ChooseTicketPresenter>(
            creator = ChooseTicketFactory
        )
        bindFactory<Long, ChangeSubscriptionPresenter>(
            creator = ChangeSubscriptionFactory
        )
        // The enum value passed by the caller is the factory argument, and the creator receives
        // that value when the presenter is built.
        bindFactory<ParkingTimeType, CondoParkingPresenter>(
            creator = CondoParkingPresenterFactory
        )
        bindProvider<ConfirmProductVehiclePresenter>(
            creator = ConfirmProductVehiclePresenterFactory
        )
        bindProvider<ContactInfoPresenter>(
            creator = ContactInfoPresenterFactory
        )
        // The caller passes the SocialProfile to connect with, and the presenter is built for that
        // profile only.
        bindFactory<SocialProfile, ConnectWithSocialPresenter>(
            creator = ConnectWithSocialPresenterFactory
        )
        bindFactory<CreatePasswordParams, CreatePasswordPresenter>(
            creator = CreatePasswordPresenterFactory
        )
        bindFactory<ParkingCardParams, EndlessParkingCardPresenter>(
            creator = EndlessParkingCardPresenterFactory
        )
        // The caller's ParkingSessionViewModel reaches the creator as the argument, so the
        // checkout presenter sees the caller's session data rather than a copy made by the
        // container.
        bindFactory<ParkingSessionViewModel, EndlessCheckoutPresenter>(
            creator = EndlessCheckoutPresenterFactory
        )
        // Int keys two factories here, FeedbackPresenter and RecognitionLocationPresenter.
        bindFactory<Int, FeedbackPresenter>(
            creator = FeedbackPresenterFactory
        )
        bindProvider<HistoryPresenter>(
            creator = HistoryPresenterFactory
        )
        bindProvider<HomePresenter>(
            creator = HomePresenterFactory
        )
        // The argument is itself a presenter, which the container does not build for this binding;
        // the caller must already hold a ParkingFlowPresenter and hand it in.
        bindFactory<ParkingFlowPresenter, LocationContainerPresenter>(
            creator = LocationContainerPresenterFactory
        )
        bindProvider<LocationFeaturesPresenter>(
            creator = LocationFeaturesPresenterFactory
        )
        bindProvider<LocationPresenter>(
            creator = LocationPresenterFactory
        )
        // The nested Rate.Kind type is the argument key; passing a value of another type, even one
        // from Rate, does not match this binding.
        bindFactory<Rate.Kind, LocationRatesPresenter>(
            creator = LocationRatesPresenterFactory
        )
        bindProvider<MainPresenter>(
            creator = MainPresenterFactory
        )
        bindProvider<MainMapPresenter>(
            creator = MainMapBinding
        )
        // Same Long argument type as the other Long-keyed factories; only the presenter type in
        // the request selects MapDurationFilterBinding.
        bindFactory<Long, MapDurationFilterPresenter>(
            creator = MapDurationFilterBinding
        )
        bindProvider<MapFilterPresenter>(
            creator = MapFilterBinding
        )
        // MyAccountPresenter and MyProfilePresenter share the Router argument type. Each lookup must
        // still name its presenter type so Kodein picks the right binding.
        bindFactory<Router, MyAccountPresenter>(
            creator = MyAccountBinding
        )
        bindFactory<Router, MyProfilePresenter>(
            creator = MyProfileFactory
        )
        bindProvider<NotificationsPresenter>(
            creator = NotificationsProvider
        )
        bindProvider<OccupancyMessagePresenter>(
            creator = OccupancyMessageProvider
        )
        bindProvider<PaymentMethodsPresenter>(
            creator = PaymentMethodsProvider
        )
        // The caller chooses which ParkingSessionManager the stopwatch presenter gets, since the
        // container passes the argument through unchanged.
        bindFactory<ParkingSessionManager, ParkingStopwatchPresenter>(
            creator = ParkingStopwatchPresenterFactory
        )
        bindProvider<PartnerContactInfoPresenter>(
            creator = PartnerContactInfoPresenterFactory
        )
        // Phone verification takes a PhoneVerifyParams argument, while the popup variant further
        // down is keyed by VerifyPhoneNumberPopupParams, so the two never collide.
        bindFactory<PhoneVerifyParams, PhoneVerifyPresenter>(
            creator = PhoneVerifyPresenterFactory
        )
        bindProvider<ProfileVehiclesPresenter>(
            creator = ProfileVehiclesPresenterFactory
        )
        bindFactory<PurchaseConfirmationParams, PurchaseConfirmationPresenter>(
            creator = PurchaseConfirmationPresenterFactory
        )
        bindProvider<RatesStructurePresenter>(
            creator = RatesStructurePresenterFactory
        )
        // Shares the String argument type with ArticlePresenter and SignInPresenter.
        bindFactory<String, ResetPasswordPresenter>(
            creator = ResetPasswordPresenterFactory
        )
        // The receipt is built from the ParkingTimeViewModel the caller passes in.
        bindFactory<ParkingTimeViewModel, ReceiptPresenter>(
            creator = ReceiptPresenterFactory
        )
        bindProvider<ReserveAtHomePresenter>(
            creator = ReserveAtHomePresenterFactory
        )
        bindProvider<ReserveInAdvancePresenter>(
            creator = ReserveInAdvancePresenterFactory
        )
        bindFactory<Int, RecognitionLocationPresenter>(
            creator = RecognitionLocationPresenterFactory
        )
        bindFactory<Boolean, SearchPresenter>(
            creator = SearchPresenterFactory
        )
        // SessionCheckoutModel and ParkingSessionViewModel are distinct argument types, so
        // SessionCheckoutPresenter and EndlessCheckoutPresenter are reached through separate keys.
        bindFactory<SessionCheckoutModel, SessionCheckoutPresenter>(
            creator = SessionCheckoutPresenterFactory
        )
        // The ParkingSession passed by the caller reaches the creator as the argument.
        bindFactory<ParkingSession, SessionPayConfPresenter>(
            creator = SessionPayConfPresenterFactory
        )
        bindFactory<String, SignInPresenter>(
            creator = SignInPresenterFactory
        )
        bindProvider<SignUpPresenter>(
            creator = SignUpPresenterFactory
        )
        // The splash presenter is a factory, so a SplashModel has to be supplied at retrieval even
        // though it is the entry screen.
        bindFactory<SplashModel, SplashPresenter>(
            creator = SplashBinding
        )
        bindProvider<StartStopHowWorkPresenter>(
            creator = StartStopHowWorkBinding
        )
        // A Long-keyed factory like CancelReservationPresenter and
        // SubscriptionReactivatePresenter; a request must name SubscriptionPresenter to reach
        // SubscriptionBinding.
        bindFactory<Long, SubscriptionPresenter>(
            creator = SubscriptionBinding
        )
        bindProvider<SubscriptionRatesPresenter>(
            creator = SubscriptionRatesProvider
        )
        bindFactory<Long, SubscriptionReactivatePresenter>(
            creator = SubscriptionReactivateFactory
        )
        bindProvider<TicketsPresenter>(
            creator = TicketsProvider
        )
        // TicketDetailsParams is used by this binding only, whereas the TicketsPresenter list
        // above is a provider and takes no argument.
        bindFactory<TicketDetailsParams, TicketDetailsPresenter>(
            creator = TicketDetailsFactory
        )
        // The popup presenter's argument type differs from PhoneVerifyParams, so requesting it
        // with a PhoneVerifyParams value does not resolve to this binding.
        bindFactory<VerifyPhoneNumberPopupParams, VerifyPhoneNumberPopupPresenter>(
            creator = VerifyPhoneFactory
        )
        bindProvider<WalletPresenter>(
            creator = WalletPresenterFactory
        )
        // The wallet and wallet history presenters are providers, so each retrieval builds a new
        // instance with no argument from the caller.
        bindProvider<WalletHistoryPresenter>(
            creator = WalletHistoryPresenterFactory
        )
    }

}
