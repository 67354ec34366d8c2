/*
 * Hosts the parking flow for one location: a Cicerone navigator turns router commands into
 * fragment transactions inside one container, or into launches of checkout, reservation and
 * subscription activities. The location id does not travel in the intent. Every companion factory
 * writes it to the static ParkingFlowPresenter.locationId before building the intent. The
 * presenter and the checkout launchers then fetch the shared flow model by that id. The id is
 * saved and restored across recreation, launch extras seed the model, and checkout results
 * arriving with request code 20 close this screen with the same result code.
 */
package io.brasazo.premiumparking.activities

import android.app.ActivityOptions
import app.mvp.provideMoxyPresenter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import analytics.TransactionAnimationHelper as TransactionAnimations
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extensions.hideView
import app.extensions.setupActionBar
import app.extensions.showView
import app.extensions.toColorInt
import app.ui2.EnabledProvider
import payments.googlepay.checkGooglePayAvailability
import payments.googlepay.GooglePayManager
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.activities.base.Screens.AddNewCardScreen
import io.brasazo.premiumparking.activities.base.Screens.ButtonLocationFeaturesScreen
import io.brasazo.premiumparking.activities.base.Screens.ChargeSpaceScreen
import io.brasazo.premiumparking.activities.base.Screens.ChooseSessionDurationScreen
import io.brasazo.premiumparking.activities.base.Screens.ChooseSessionExpiryScreen
import io.brasazo.premiumparking.activities.base.Screens.ChooseSpaceTypeScreen
import io.brasazo.premiumparking.activities.base.Screens.CondoParkingScreen
import io.brasazo.premiumparking.activities.base.Screens.ContactInfoScreen
import io.brasazo.premiumparking.activities.base.Screens.FeedbackScreen
import io.brasazo.premiumparking.activities.base.Screens.LocationFeaturesScreen
import io.brasazo.premiumparking.activities.base.Screens.LocationRatesStructureScreen
import io.brasazo.premiumparking.activities.base.Screens.LocationScreen
import io.brasazo.premiumparking.activities.base.Screens.NewLocationScreen
import io.brasazo.premiumparking.activities.base.Screens.OccupancyMessageScreen
import io.brasazo.premiumparking.activities.base.Screens.ProfileGroupSubscriptionScreen
import io.brasazo.premiumparking.activities.base.Screens.ProfileReservationScreen
import io.brasazo.premiumparking.activities.base.Screens.ProfileSessionScreen
import io.brasazo.premiumparking.activities.base.Screens.ProfileSubscriptionScreen
import io.brasazo.premiumparking.activities.base.Screens.PurchaseActivateGroupSubScreen
import io.brasazo.premiumparking.activities.base.Screens.PurchaseResConfirmScreen
import io.brasazo.premiumparking.activities.base.Screens.PurchaseSesConfirmScreen
import io.brasazo.premiumparking.activities.base.Screens.PurchaseSubConfirmScreen
import io.brasazo.premiumparking.activities.base.Screens.ReserveInAdvanceScreen
import io.brasazo.premiumparking.activities.base.Screens.StarSpaceScreen
import io.brasazo.premiumparking.activities.base.Screens.StartStopHowWorkScreen
import io.brasazo.premiumparking.activities.base.Screens.SubscriptionRatesScreen
import io.brasazo.premiumparking.activities.base.Screens.WebViewScreen
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ViewSendButtonBinding
import io.brasazo.premiumparking.mvp.presenters.LocationContainerPresenter
import logging.Logger2 as Logger
import org.joda.time.DateTime
import org.kodein.di.instance
import app.parking.ParkingFlowPresenter
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import app.util.setStatusBarColorRes
import app.parking.view.PaymentActionView

class LocationActivity : BaseMvpAppCompatActivityWithBackIcon(), PaymentActionView {

    // The shared flow model is seeded from the launch extras before the presenter gets it
    private val presenter: LocationContainerPresenter by provideMoxyPresenter {
        // The model is looked up with the static location id as its argument, so it is keyed by
        // whatever id a factory or saved state last wrote there.
        val model: ParkingFlowPresenter by instance(arg = ParkingFlowPresenter.locationId)
        model.apply {
            // reset() clears state from any earlier flow for the same id before this launch's
            // extras are copied in.
            reset()
            // Absent extras read as 0, and takeIf turns non-positive values into null. For
            // example, a missing parking time id gives 0, then null, while 42 stays 42.
            parkingTimeId = intent.getLongExtra(KEY_PARKING_TIME_ID, 0L).takeIf { it > 0L }
            orderNumber = intent.getIntExtra(KEY_ORDER_NUMBER, 0).takeIf { it > 0 }
            productId = intent.getIntExtra(KEY_PRODUCT_ID, 0).takeIf { it > 0 }
            isFromPush = intent.getBooleanExtra(KEY_FROM_PUSH, false)
            isProductFromPush = intent.getBooleanExtra(KEY_PRODUCT_FROM_PUSH, false)
            parkingTimeType = intent.getSerializableExtra(KEY_PARKING_TIME_TYPE) as? ParkingTimeType
            // Unlike the ids above, this is not mapped to null, so an absent rate group extra
            // leaves 0 in the model.
            rateGroupId = intent.getIntExtra(KEY_RATE_GROUP_ID, 0)
        }
        model
    }

    private val navigatorHolder: NavigatorHolder by instance()

    /**
     * Inflated lazily on first use and kept for the activity's lifetime, so show and hide calls
     * always act on the single view that initToolbarAction put into the toolbar.
     */
    private val sendButtonBinding: ViewSendButtonBinding by lazy { ViewSendButtonBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location)

        // A saved id of 0 means nothing usable was stored, so the static id is left as it is. Any
        // non-zero value replaces it so later model lookups use the restored location.
        savedInstanceState?.let { savedState ->
            savedState.getInt(KEY_LOCATION_ID).let {
                if (it == 0) null else it
            }?.also { locationId ->
                ParkingFlowPresenter.locationId = locationId
            }
        }

        // Must run after setContentView, because it looks up the toolbar inside the inflated
        // layout.
        initToolbarAction()

        // Either time may be missing or of another type, in which case the safe cast passes null.
        presenter.setDateRange(
            intent.getSerializableExtra(KEY_START_TIME) as? DateTime,
            intent.getSerializableExtra(KEY_END_TIME) as? DateTime
        )
        // The vehicle is read as a plain Parcelable and safe-cast, so a missing or foreign object
        // becomes null.
        presenter.setVehicle(intent.getParcelableExtra<Parcelable>(KEY_VEHICLE) as? Vehicle)
    }

    /**
     * Every startActivityForResult call in this class uses request code 20. Any other request and
     * result pair falls through the when and is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A finished checkout closes this screen with the same result
            requestCode == 20 && resultCode == 21 -> {
                // Passing the same result code up lets this activity's own caller react to it,
                // then this screen closes.
                setResult(resultCode)
                finish()
            }
        }
    }

    /**
     * The top fragment in the location container can block back navigation by implementing
     * EnabledProvider and reporting false.
     */
    override fun onBackPressed() {
        val topFragment = supportFragmentManager.findFragmentById(R.id.container_location)
        when {
            topFragment is EnabledProvider && !topFragment.isEnabled() -> Unit
            else -> super.onBackPressed()
        }
        // The fade transition is applied after both branches, including the case where back was
        // swallowed.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onPause() {
        super.onPause()
        // The navigator is attached only between onResume and onPause. Cicerone's holder buffers
        // commands issued while none is set and replays them once one is attached.
        navigatorHolder.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The static id would not survive process death on its own. Storing it here lets onCreate
        // put it back before the flow continues.
        outState.putInt(KEY_LOCATION_ID, ParkingFlowPresenter.locationId)
        super.onSaveInstanceState(outState)
    }

    override fun applyColorTheme(
        name: String?,
        color: ColorTheme?
    ) {
        // A null theme leaves the action bar, status bar and title untouched, even when a name is
        // supplied.
        color ?: return
        supportActionBar?.setupActionBar(
            name = name.orEmpty(),
            theme = color
        )
        // The status bar takes the theme's content color, while the toolbar title takes its text
        // color.
        window.statusBarColor = color.contentColor.toColorInt()
        findViewById<Toolbar>(R.id.action_bar)?.setTitleTextColor(color.textColor.toColorInt())
    }

    override fun checkGooglePayAvailability() {
        // The availability answer arrives asynchronously and is forwarded as the presenter's
        // enabled flag.
        GooglePayManager.createPaymentsClient(this).checkGooglePayAvailability { isReady ->
            presenter.setEnabledFlag(isReady)
        }
    }

    override fun hideActionButton() {
        sendButtonBinding.root.hideView()
    }

    /**
     * The presenter supplies the label, the optional theme and the click action.
     */
    override fun showActionButton(
        name: String?,
        colorTheme: ColorTheme?,
        action: () -> Unit
    ) {
        sendButtonBinding.let { actionButton ->
            actionButton.text.text = name
            // Without a theme, the text keeps whatever color an earlier call set.
            colorTheme?.let { colorTheme ->
                actionButton.text.setTextColor(colorTheme.textColor.toColorInt())
            }

            // Each call replaces the listener, so only the most recent action runs on click.
            actionButton.text.setOnClickListener {
                action()
            }
            actionButton.root.showView()
        }
    }

    private fun initToolbarAction() {
        // The button starts hidden and is pinned to the end of the toolbar, and it stays hidden
        // until showActionButton is called.
        sendButtonBinding.root.hideView()
        val toolbar = findViewById<Toolbar>(R.id.action_bar)
        toolbar.addView(
            sendButtonBinding.root,
            Toolbar.LayoutParams(Gravity.END)
        )
    }

    /**
     * Commands are handled in the order delivered. Anything other than Forward, Replace or Back is
     * logged and dropped, and the remaining commands still run.
     */
    private val navigator = Navigator { commands ->
        commands.forEach { command ->
            when (command) {
                is Forward -> forward(command)
                is Replace -> replace(command)
                is Back -> back()
                else -> Logger.log("Illegal command for this screen: ${command.javaClass.simpleName}")
            }
        }
    }

    private fun forward(command: Forward) {
        // Every screen is cast to SupportAppScreen, so a screen of another type fails at this
        // cast. Branches are grouped by how they are shown: added fragments with default
        // animations, added fragments with slide animations, separate activities, and closing or
        // going back.
        when (val screen = command.screen as SupportAppScreen) {
            is CondoParkingScreen,
            is ChooseSessionDurationScreen,
            is ReserveInAdvanceScreen,
            is LocationFeaturesScreen,
            is ButtonLocationFeaturesScreen,
            is SubscriptionRatesScreen,
            is LocationRatesStructureScreen,
            is StarSpaceScreen,
            is OccupancyMessageScreen,
            is FeedbackScreen,
            is ChooseSpaceTypeScreen,
            is ChargeSpaceScreen -> {
                // Added on top of the current fragment with a back stack entry named by the screen
                // key, so back removes it and reveals the screen beneath.
                addFragment(command.screen as SupportAppScreen)
            }
            is ChooseSessionExpiryScreen,
            is PurchaseSesConfirmScreen,
            is PurchaseResConfirmScreen,
            is PurchaseSubConfirmScreen,
            is PurchaseActivateGroupSubScreen,
            is StartStopHowWorkScreen,
            is AddNewCardScreen -> {
                // Same as the plain add, but with the slide animations, so pressing back plays the
                // reverse slide.
                addFragmentWithSlideAnimation(command.screen as SupportAppScreen)
            }
            is ProfileSessionScreen -> {
                // The session screen is not a fragment; it launches a checkout activity chosen by
                // the screen's flag.
                showProfileSessionScreen(command.screen as ProfileSessionScreen)
            }
            is ProfileReservationScreen -> {
                showProfileReservationScreen()
            }
            is ProfileSubscriptionScreen -> {
                showProfileSubscriptionScreen()
            }
            is ProfileGroupSubscriptionScreen -> {
                showGroupSubscriptionScreen()
            }
            is NewLocationScreen -> {
                showNewLocationScreen(command.screen as NewLocationScreen)
            }
            is Screens.Finish -> {
                finishScreen()
            }
            is Screens.Back -> {
                back()
            }
            else -> {
                // Unknown screens are only logged, so the navigation state stays unchanged.
                Logger.log("Unknown screen: ${command.screen.screenKey}")
            }
        }
    }

    private fun replace(command: Replace) {
        // Replace swaps the container's content. Only the web view adds a back stack entry, so
        // back returns from it to the previous content, while the other replaced screens cannot be
        // popped back.
        val screen = command.screen as SupportAppScreen
        when (screen) {
            is LocationScreen -> {
                showLocationScreen(screen)
            }
            is WebViewScreen -> {
                replaceFragment(screen, true)
            }
            is ContactInfoScreen,
            is ChooseSessionDurationScreen,
            LocationRatesStructureScreen,
            is StarSpaceScreen,
            is ChargeSpaceScreen,
            is PurchaseSesConfirmScreen,
            is PurchaseResConfirmScreen,
            is PurchaseActivateGroupSubScreen,
            is SubscriptionRatesScreen,
            is CondoParkingScreen -> {
                replaceFragment(screen)
            }
            else -> {
                Logger.log("Unknown screen: ${command.screen.screenKey}")
            }
        }
    }

    /**
     * Unlike replaceFragment, this tags the fragment with its screen key, uses no custom
     * animations and never touches the back stack. It returns the commit id.
     */
    private fun showLocationScreen(screen: SupportAppScreen): Int {
        return supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container_location,
                screen.fragment,
                screen.screenKey
            )
            .commit()
    }

    /**
     * Callers rely on the back stack entry. Without it, a back press would not remove the added
     * fragment.
     */
    private fun addFragment(
        screen: SupportAppScreen,
        customAnimations: TransactionAnimations = TransactionAnimations()
    ) = supportFragmentManager
        .beginTransaction()
        .setCustomAnimations(
            customAnimations.enter,
            customAnimations.exit,
            customAnimations.popEnter,
            customAnimations.popExit
        )
        .add(R.id.container_location, screen.fragment)
        .addToBackStack(screen.screenKey)
        .commit()

    private fun replaceFragment(
        screen: SupportAppScreen,
        addToBackStack: Boolean = false,
        customAnimations: TransactionAnimations = TransactionAnimations()
    ): Int {
        val transaction = supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                customAnimations.enter,
                customAnimations.exit,
                customAnimations.popEnter,
                customAnimations.popExit
            )
            .replace(R.id.container_location, screen.fragment)
        // The back stack entry is optional here, unlike addFragment, which always adds one.
        if (addToBackStack) transaction.addToBackStack(screen.screenKey)
        return transaction.commit()
    }

    /**
     * Enter from the right and exit to the left on push, and the mirror pair on pop, give a
     * horizontal slide in both directions.
     */
    private fun addFragmentWithSlideAnimation(screen: SupportAppScreen) =
        addFragment(
            screen,
            TransactionAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
        )

    /**
     * Nothing is launched until the model has a location. The unit number's name travels as the
     * order number to the checkout.
     */
    private fun showProfileSessionScreen(screen: ProfileSessionScreen) {
        val locationModel: ParkingFlowPresenter by instance(arg = ParkingFlowPresenter.locationId)
        locationModel.location?.let { location ->
            val customAnimation = ActivityOptions.makeCustomAnimation(
                this,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )

            val unitNumber = locationModel.unitNumber?.name
            // Flag values other than the three handled cases fall into else and launch nothing.
            when (screen.flag) {
                ProfileSessionType.BY_DURATION -> {
                    // A non-null parkingTimeId, such as one seeded from a positive launch extra,
                    // sends that id to checkout. Otherwise the rate group id is sent for a new
                    // session. Both variants pass the model's start time, expiration and cost.
                    if (locationModel.parkingTimeId != null)
                        startActivityForResult(
                            SessionCheckoutActivity.createIntent(
                                this,
                                location,
                                locationModel.blackouts,
                                locationModel.vehicle,
                                parkingTimeId = locationModel.parkingTimeId,
                                startTime = locationModel.startTime,
                                endTime = locationModel.expiration,
                                orderNumber = unitNumber,
                                parkingCost = locationModel.parkingCost,
                                expiredRateGroupIdFromEntity = locationModel.rateGroupId
                            ),
                            20,
                            customAnimation.toBundle()
                        )
                    else startActivityForResult(
                        SessionCheckoutActivity.createIntent(
                            this,
                            location,
                            locationModel.blackouts,
                            locationModel.vehicle,
                            startTime = locationModel.startTime,
                            endTime = locationModel.expiration,
                            rateGroupId = locationModel.rateGroupId,
                            orderNumber = unitNumber,
                            parkingCost = locationModel.parkingCost,
                            expiredRateGroupIdFromEntity = locationModel.rateGroupId
                        ),
                        20,
                        customAnimation.toBundle()
                    )
                }
                // Rate-based checkout sends the selected rate's id. With an existing parking time,
                // onlyPreview follows the model's usesOrderNumber, and the rate group is passed
                // only as the expired-entity value.
                ProfileSessionType.BY_RATE -> {
                    if (locationModel.parkingTimeId != null)
                        startActivityForResult(
                            SessionCheckoutActivity.createIntent(
                                this,
                                location,
                                locationModel.blackouts,
                                locationModel.vehicle,
                                rateId = locationModel.rate?.id,
                                parkingTimeId = locationModel.parkingTimeId,
                                onlyPreview = locationModel.usesOrderNumber,
                                expiredRateGroupIdFromEntity = locationModel.rateGroupId,
                                parkingCost = locationModel.parkingCost,
                                orderNumber = unitNumber
                            ),
                            20,
                            customAnimation.toBundle()
                        )
                    else startActivityForResult(
                        SessionCheckoutActivity.createIntent(
                            context = this,
                            location = location,
                            blackouts = locationModel.blackouts,
                            vehicle = locationModel.vehicle,
                            rateId = locationModel.rate?.id,
                            rateGroupId = locationModel.rateGroupId,
                            orderNumber = unitNumber,
                            expiredRateGroupIdFromEntity = locationModel.rateGroupId,
                            parkingCost = locationModel.parkingCost
                        ),
                        20,
                        customAnimation.toBundle()
                    )
                }
                // Endless sessions use a separate checkout activity that receives no times or
                // cost, only the rate group and order number.
                ProfileSessionType.BY_ENDLESS -> {
                    startActivityForResult(
                        EndlessCheckoutActivity.createIntent(
                            this,
                            location,
                            locationModel.blackouts,
                            locationModel.vehicle,
                            locationModel.rateGroupId,
                            orderNumber = unitNumber
                        ),
                        20,
                        customAnimation.toBundle()
                    )
                }
                else -> Unit
            }
        }
    }

    private fun showProfileReservationScreen() {
        val locationModel: ParkingFlowPresenter by instance(arg = ParkingFlowPresenter.locationId)
        // Both a loaded location and a computed parking cost are required. If either is null, the
        // tap does nothing.
        locationModel.location?.let { location ->
            locationModel.parkingCost?.let { parkingCost ->
                val customAnimation = ActivityOptions.makeCustomAnimation(
                    this,
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                )

                val unitNumber = locationModel.unitNumber
                // The reservation intent is assigned to the activity's intent property before
                // being started.
                intent = ProfileReservationActivity.getLaunchIntent(
                    this,
                    location,
                    locationModel.blackouts,
                    locationModel.vehicle,
                    locationModel.startTime,
                    locationModel.expiration,
                    locationModel.rateGroupId,
                    parkingCost,
                    orderNumber = unitNumber?.name
                )
                startActivityForResult(
                    intent,
                    20,
                    customAnimation.toBundle()
                )
            }
        }
    }

    private fun showGroupSubscriptionScreen() {
        val locationModel: ParkingFlowPresenter by instance(arg = ParkingFlowPresenter.locationId)
        // The animation options are built before the null check, so they go unused when there is
        // no product.
        val customAnimation = ActivityOptions.makeCustomAnimation(
            this,
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        // Only a loaded product launches the group subscription screen. Its recurring rate and id
        // are sent, and the location may be null here.
        locationModel.product?.let { product ->
            startActivityForResult(
                ProfileSubscriptionsActivity.createIntent(
                    this,
                    locationModel.location,
                    product.reoccurringRate,
                    locationModel.vehicles,
                    product.id
                ),
                20,
                customAnimation.toBundle()
            )
        }
    }

    private fun showProfileSubscriptionScreen() {
        val locationModel: ParkingFlowPresenter by instance(arg = ParkingFlowPresenter.locationId)
        val customAnimation = ActivityOptions.makeCustomAnimation(
            this,
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        // Without a recurring rate nothing opens. The unit number's name is passed as the promo
        // code.
        locationModel.reoccurringRate?.let { reoccurringRate ->
            startActivityForResult(
                ProfileSubscriptionsActivity.createIntent(
                    this,
                    locationModel.location,
                    reoccurringRate,
                    locationModel.vehicles,
                    promoCode = locationModel.unitNumber?.name
                ),
                20,
                customAnimation.toBundle()
            )
        }
    }

    private fun showNewLocationScreen(screen: NewLocationScreen) {
        // A missing id becomes -1. createIntent writes that id to the shared static field before
        // this new instance of the activity starts on top.
        val locationId = screen.locationID ?: -1
        val intent = createIntent(this, locationId)
        val customAnimation = ActivityOptions.makeCustomAnimation(
            this,
            R.anim.fade_in,
            R.anim.fade_out
        )
        startActivity(intent, customAnimation.toBundle())
    }

    private fun back() {
        // Routing through onBackPressed keeps the disabled-fragment check and the fade transition
        // for navigator-driven backs too.
        onBackPressed()
    }

    private fun finishScreen() = finish()

    companion object {
        // Extra keys read back in the presenter setup and onCreate, and KEY_LOCATION_ID is used
        // only in the saved state bundle.
        private const val KEY_START_TIME = "KEY_START_TIME"
        private const val KEY_END_TIME = "KEY_END_TIME"
        private const val KEY_PRODUCT_ID = "KEY_PRODUCT_ID"
        private const val KEY_PRODUCT_FROM_PUSH = "KEY_PRODUCT_FROM_PUSH"
        private const val KEY_RATE_GROUP_ID = "KEY_RATE_GROUP_ID"
        private const val KEY_PARKING_TIME_ID = "KEY_PARKING_TIME_ID"
        private const val KEY_PARKING_TIME_TYPE = "KEY_PARKING_TIME_TYPE"
        private const val KEY_ORDER_NUMBER = "KEY_ORDER_NUMBER"
        private const val KEY_FROM_PUSH = "KEY_FROM_PUSH"
        private const val KEY_VEHICLE = "KEY_VEHICLE"
        private const val KEY_LOCATION_ID = "KEY_LOCATION_ID"
        const val REQUEST_CODE = 40

        // Only the static id is set, so the new activity starts with no extras and every id in its
        // model becomes null or 0 after reset.
        fun createIntent(context: Context, locationId: Int): Intent {
            ParkingFlowPresenter.locationId = locationId
            return Intent(context, LocationActivity::class.java)
        }

        // Opens the flow for an existing parking time. A null rate group is stored as a null
        // extra, which the presenter setup reads as 0.
        fun createIntentForExtension(
            context: Context,
            locationId: Int,
            parkingTimeId: Long,
            rateGroupId: Int?
        ): Intent {
            ParkingFlowPresenter.locationId = locationId
            return Intent(context, LocationActivity::class.java).apply {
                putExtra(KEY_PARKING_TIME_ID, parkingTimeId)
                putExtra(KEY_RATE_GROUP_ID, rateGroupId)
            }
        }

        // Push launches carry the parking time and order number and mark the flow as coming from a
        // push.
        fun createIntentForOpenByPush(
            context: Context,
            parkingTimeId: Long,
            orderNumber: Int,
            locationId: Int
        ): Intent {
            ParkingFlowPresenter.locationId = locationId
            return Intent(context, LocationActivity::class.java).apply {
                putExtra(KEY_PARKING_TIME_ID, parkingTimeId)
                putExtra(KEY_ORDER_NUMBER, orderNumber)
                putExtra(KEY_FROM_PUSH, true)
            }
        }

        // The product id becomes the model's productId when positive, and the push flag is stored
        // separately from the parking push flag.
        fun createIntentForActivateGroupSub(
            context: Context,
            productId: Int,
            locationId: Int,
            isFromPush: Boolean = false
        ): Intent {
            ParkingFlowPresenter.locationId = locationId
            return Intent(context, LocationActivity::class.java).apply {
                putExtra(KEY_PRODUCT_ID, productId)
                putExtra(KEY_PRODUCT_FROM_PUSH, isFromPush)
            }
        }

        // Carries everything needed to start a parking flow directly: type, time range, rate group
        // and an optional vehicle.
        fun createIntentForParking(
            context: Context,
            locationId: Int,
            parkingTimeType: ParkingTimeType,
            startTime: DateTime,
            endTime: DateTime,
            rateGroupId: Int?,
            vehicle: Vehicle? = null
        ): Intent {
            ParkingFlowPresenter.locationId = locationId
            return Intent(context, LocationActivity::class.java).apply {
                // The cast selects the Serializable overload of putExtra, which matches the
                // getSerializableExtra read in the presenter setup.
                putExtra(KEY_PARKING_TIME_TYPE, parkingTimeType as java.io.Serializable)
                putExtra(KEY_RATE_GROUP_ID, rateGroupId)
                // Written here with putExtra and read in onCreate with getSerializableExtra as
                // DateTime.
                putExtra(KEY_START_TIME, startTime)
                putExtra(KEY_END_TIME, endTime)
                // A null vehicle is stored as a null extra, which onCreate reads back as null.
                putExtra(KEY_VEHICLE, vehicle as? Parcelable)
            }
        }
    }
}
