/*
 * Defines the app's navigation destinations as Cicerone SupportAppScreen values that a router can
 * be handed. Most screens override getFragment to build a fragment, often forwarding their
 * constructor values as arguments. A few override getActivityIntent to start a separate activity
 * instead. The rest override neither, so they act as plain marker commands told apart by their
 * type and, for data classes, their fields. Objects are singletons, while data classes compare by
 * value, so two screens built with the same arguments are equal.
 */
package io.brasazo.premiumparking.activities.base

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.fragments.ArticleFragment
import app.fragments.ArticlesFragment
import app.fragments.CategoriesFragment
import app.fragments.ChooseSessionDurationFragment
import app.fragments.ChooseSessionExpiryFragment
import app.fragments.ChooseSpaceTypeFragment
import app.fragments.CondoUnitNumberFragment
import app.fragments.ContactInfoFragment
import app.fragments.ContactUsFragment
import app.fragments.FeatureDetailFragment
import app.fragments.FeedbackFragment
import app.fragments.HomeFragment
import app.fragments.LocationFeaturesFragment
import app.fragments.LocationFragment
import app.fragments.LocationRatesFragment
import app.fragments.LocationRatesStructureFragment
import app.fragments.MyAccountFragment
import app.fragments.MyProfileFragment
import app.fragments.NotificationsFragment
import app.fragments.OccupancyMessageFragment
import app.fragments.PurchaseConfirmationFragment
import app.fragments.ReserveInAdvanceFragment
import app.fragments.SearchFragment
import app.fragments.StartStopHowWorkFragment
import app.fragments.SubscriptionRatesFragment
import app.fragments.TabContainerFragment
import app.fragments.TicketsFragment
import app.fragments.WebViewFragment
import app.fragments.AddNewCardFragment
import account.HistoryFragment
import account.NoAccountFragment
import app.auth.ui.CheckLoginFragment
import app.auth.ui.ConnectWithSocialFragment
import app.auth.ui.CreatePasswordFragment
import app.auth.ui.PhoneVerifyFragment
import app.auth.ui.ResetPasswordFragment
import app.auth.ui.SignInFragment
import app.auth.ui.SignUpFragment
import io.brasazo.premiumparking.activities.HelpCenterActivity
import io.brasazo.premiumparking.activities.ParkingStopwatchActivity
import io.brasazo.premiumparking.activities.PaymentMethodsActivity
import io.brasazo.premiumparking.activities.ProfileVehiclesActivity
import io.brasazo.premiumparking.api.models.Features
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import ru.terrakok.cicerone.android.support.SupportAppScreen

object Screens {
    /**
     * Compile-time string names for the main tab views. They are separate from the screen types
     * below and can be used in annotations and when branches.
     */
    const val MAIN_MAP_SCREEN = "MainMapView"
    const val HOME_SCREEN = "HomeView"
    const val ACTIVITY_SCREEN = "ActivityView"
    const val ACCOUNT_SCREEN = "AccountView"
    const val SEARCH_SCREEN = "SearchView"

    /**
     * Finish and Back carry no data and build nothing, so only their type tells them apart.
     */
    object Finish : SupportAppScreen()
    object Back : SupportAppScreen()

    /**
     * The url is handed straight to the fragment factory each time a fragment is requested.
     */
    data class WebViewScreen(val url: String) : SupportAppScreen() {
        override fun getFragment() = WebViewFragment.newInstance(url)
    }

    /**
     * Builds nothing itself; the location id travels as data and may be null.
     */
    data class NewLocationScreen(val locationID: Int?) : SupportAppScreen()

    object LocationScreen : SupportAppScreen() {
        override fun getFragment() = LocationFragment.newInstance()
    }

    object ChooseSpaceTypeScreen : SupportAppScreen() {
        override fun getFragment() = ChooseSpaceTypeFragment.newInstance()
    }

    object ChooseSessionDurationScreen : SupportAppScreen() {
        override fun getFragment() = ChooseSessionDurationFragment.newInstance()
    }

    /**
     * Defaults to false, so callers that want the expiry message must pass true explicitly.
     */
    data class ChooseSessionExpiryScreen(val showMessage: Boolean = false) : SupportAppScreen() {
        override fun getFragment() = ChooseSessionExpiryFragment.newInstance(showMessage)
    }

    /**
     * The nullable parking time type is forwarded unchanged, so the fragment factory must accept
     * null.
     */
    data class CondoParkingScreen(val parkingTimeType: ParkingTimeType?) : SupportAppScreen() {
        override fun getFragment() = CondoUnitNumberFragment.newInstance(parkingTimeType)
    }

    object StartStopHowWorkScreen : SupportAppScreen() {
        override fun getFragment() = StartStopHowWorkFragment.newInstance()
    }

    /**
     * This screen and the four below build nothing; ProfileSessionScreen and ProfileScreenType
     * compare by their nullable field, while the three objects are single instances.
     */
    data class ProfileSessionScreen(val flag: ProfileSessionType?) : SupportAppScreen()

    data class ProfileScreenType(val parkingTimeType: ParkingTimeType?) : SupportAppScreen()

    object ProfileReservationScreen : SupportAppScreen()

    object ProfileSubscriptionScreen : SupportAppScreen()

    object ProfileGroupSubscriptionScreen : SupportAppScreen()

    object ReserveInAdvanceScreen : SupportAppScreen() {
        override fun getFragment() = ReserveInAdvanceFragment.newInstance()
    }

    object SubscriptionRatesScreen : SupportAppScreen() {
        override fun getFragment() = SubscriptionRatesFragment.newInstance()
    }

    object LocationRatesStructureScreen : SupportAppScreen() {
        override fun getFragment() = LocationRatesStructureFragment.newInstance()
    }

    /**
     * StarSpaceScreen and ChargeSpaceScreen share one fragment class and differ only in the
     * Rate.Kind they pass, STAR here and CHARGE below.
     */
    object StarSpaceScreen : SupportAppScreen() {
        override fun getFragment() = LocationRatesFragment.newInstance(Rate.Kind.STAR)
    }

    object ChargeSpaceScreen : SupportAppScreen() {
        override fun getFragment() = LocationRatesFragment.newInstance(Rate.Kind.CHARGE)
    }

    object LocationFeaturesScreen : SupportAppScreen() {
        override fun getFragment() = LocationFeaturesFragment.newInstance()
    }

    /**
     * The features value is private, yet as a data class property it still takes part in equals,
     * hashCode and toString.
     */
    data class ButtonLocationFeaturesScreen(private val features: Features) : SupportAppScreen() {
        override fun getFragment() = FeatureDetailFragment.newInstance(features)
    }

    object OccupancyMessageScreen : SupportAppScreen() {
        override fun getFragment() = OccupancyMessageFragment.newInstance()
    }

    /**
     * Only the session variant forwards a second argument: the type is fixed to SESSION and the
     * caller's session type goes with it. The three purchase screens below pass just their own
     * ParkingTimeType.
     */
    data class PurchaseSesConfirmScreen(private val sessionType: ProfileSessionType) : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return PurchaseConfirmationFragment.newInstance(ParkingTimeType.SESSION, sessionType)
        }
    }

    object PurchaseResConfirmScreen : SupportAppScreen() {
        override fun getFragment() = PurchaseConfirmationFragment.newInstance(ParkingTimeType.RESERVATION)
    }

    object PurchaseSubConfirmScreen : SupportAppScreen() {
        override fun getFragment() = PurchaseConfirmationFragment.newInstance(ParkingTimeType.SUBSCRIPTION)
    }

    object PurchaseActivateGroupSubScreen : SupportAppScreen() {
        override fun getFragment() = PurchaseConfirmationFragment.newInstance(ParkingTimeType.GROUP_SUBSCRIPTION)
    }

    object ContactInfoScreen : SupportAppScreen() {
        override fun getFragment() = ContactInfoFragment.newInstance()
    }

    /**
     * The session type defaults to null, which suits the non-session purchase flows. With
     * ParkingTimeType.SESSION a caller would normally supply it.
     */
    data class AddNewCardScreen(val type: ParkingTimeType, val sessionType: ProfileSessionType? = null) : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return AddNewCardFragment.newInstance(type, sessionType)
        }
    }

    object CheckLoginScreen : SupportAppScreen() {
        override fun getFragment() = CheckLoginFragment.newInstance()
    }

    /**
     * A null email is the default and is passed on as is, for example when sign-in starts with no
     * known login.
     */
    data class SignInScreen(val email: String? = null) : SupportAppScreen() {
        override fun getFragment() = SignInFragment.newInstance(email)
    }

    object SignUpScreen : SupportAppScreen() {
        override fun getFragment() = SignUpFragment.newInstance()
    }

    /**
     * The defaults give a normal verification flow with a zero resend value. Both values reach the
     * fragment unchanged, e.g. PhoneVerifyScreen(true, 30L) yields newInstance(true, 30L).
     */
    data class PhoneVerifyScreen(val isForgot: Boolean = false, val nextResent: Long = 0L) : SupportAppScreen() {
        override fun getFragment() = PhoneVerifyFragment.newInstance(isForgot, nextResent)
    }

    /**
     * The token is required here, while CreatePasswordScreen below needs both the login and a
     * token.
     */
    data class ResetPasswordScreen(val token: String) : SupportAppScreen() {
        override fun getFragment() = ResetPasswordFragment.newInstance(token)
    }

    data class CreatePasswordScreen(val login: String, val token: String) : SupportAppScreen() {
        override fun getFragment() = CreatePasswordFragment.newInstance(login, token)
    }

    data class ConnectWithSocialScreen(val socialProfile: SocialProfile) : SupportAppScreen() {
        override fun getFragment() = ConnectWithSocialFragment.newInstance(socialProfile)
    }

    /**
     * Opens the shared tab container with the fixed key "account" rather than an account fragment
     * directly.
     */
    object AccountScreen : SupportAppScreen() {
        override fun getFragment() = TabContainerFragment.newInstance("account")
    }

    /**
     * This factory is named create rather than newInstance, unlike its neighbours.
     */
    object HistoryScreen : SupportAppScreen() {
        override fun getFragment() = HistoryFragment.create()
    }

    object HomeScreen : SupportAppScreen() {
        override fun getFragment() = HomeFragment.newInstance()
    }

    /**
     * Like the other markers, it builds no fragment or intent here.
     */
    object MainMapScreen : SupportAppScreen()

    /**
     * Being a data class, SearchScreen(true) and SearchScreen(false) are unequal screens.
     */
    data class SearchScreen(val isNeedFocusInSearch: Boolean) : SupportAppScreen() {
        override fun getFragment() = SearchFragment.newInstance()
    }

    object NoAccountScreen : SupportAppScreen() {
        override fun getFragment() = NoAccountFragment.newInstance()
    }

    /**
     * All four constructor values make up equality. The fragment factory receives only id and
     * transitionName.
     */
    data class ArticleScreen(
        val id: String,
        val viewId: Int,
        val position: Int,
        val transitionName: String
    ) : SupportAppScreen() {
        override fun getFragment() = ArticleFragment.newInstance(id, transitionName)
    }

    object ArticlesScreen : SupportAppScreen() {
        override fun getFragment() = ArticlesFragment.newInstance()
    }

    object CategoriesScreen : SupportAppScreen() {
        override fun getFragment() = CategoriesFragment.newInstance()
    }

    /**
     * Starts an activity instead of a fragment, handing the order number to
     * ParkingStopwatchActivity.createIntent.
     */
    data class ParkingStopwatchScreen(val orderNumber: Int) : SupportAppScreen() {
        override fun getActivityIntent(context: Context) =
            ParkingStopwatchActivity.createIntent(context, orderNumber)
    }

    object ProfileScreen : SupportAppScreen() {
        /**
         * Calls the constructor directly, so every getFragment call yields a new fragment with no
         * arguments.
         */
        override fun getFragment(): Fragment = MyProfileFragment()
    }

    object AccountEditScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = MyAccountFragment()
    }

    object CardEditScreen : SupportAppScreen() {
        /**
         * A bare explicit intent with no extras. The nullable return type matches the overridden
         * method, though this body never returns null.
         */
        override fun getActivityIntent(context: Context): Intent? {
            return Intent(context, PaymentMethodsActivity::class.java)
        }
    }

    object VehicleEditScreen : SupportAppScreen() {
        override fun getActivityIntent(context: Context): Intent? {
            return Intent(context, ProfileVehiclesActivity::class.java)
        }
    }

    object NotificationScreen : SupportAppScreen() {
        /**
         * Built through the constructor, like the profile screens, so no arguments bundle is set
         * here.
         */
        override fun getFragment(): Fragment = NotificationsFragment()
    }

    object HelpCenterScreen : SupportAppScreen() {
        override fun getActivityIntent(context: Context): Intent? {
            return Intent(context, HelpCenterActivity::class.java)
        }
    }

    /**
     * Defaults to -1 when no location is given, and that value is forwarded to the fragment
     * unchanged.
     */
    data class FeedbackScreen(val locationId: Int = -1) : SupportAppScreen() {
        override fun getFragment() = FeedbackFragment.newInstance(locationId)
    }

    /**
     * The About destination is served by ContactUsFragment.
     */
    object AboutAppScreen : SupportAppScreen() {
        override fun getFragment() = ContactUsFragment.newInstance()
    }

    object TicketsScreen : SupportAppScreen() {
        /**
         * Uses a block body rather than an expression body, but it behaves the same as the
         * one-line factories above.
         */
        override fun getFragment(): Fragment {
            return TicketsFragment.newInstance()
        }
    }
}
