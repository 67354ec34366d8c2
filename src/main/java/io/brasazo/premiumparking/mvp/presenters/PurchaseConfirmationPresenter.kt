/*
 * Drives a purchase confirmation screen for four kinds of parking purchase (session, reservation,
 * subscription and group subscription), choosing the vehicle UI, the price to load and the next
 * screen from `parkingType` and `profileSessionType`. `onFirstViewAttach` runs the whole setup in
 * a fixed order: theme, initial vehicle layout, progress steps, price, analytics, vehicle
 * parameters and vehicle info. Purchase state is shared through `locationModel`, which this
 * presenter both reads (location, costs, payment methods, product) and writes (vehicle, vehicles,
 * product, flags). Each Rx subscription is added to `compositeDisposable`, and most failures go to
 * `handleError`, which clears the price rows and shows an error on the view. The user's actions
 * (continuing with a vehicle, submitting vehicles, saving a new one) end in a `router.navigateTo`
 * call, unless `errorMessage` is non-empty.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker as Analytics
import analytics.TimeFormatter
import app.parking.DateFormatter
import app.parking.DoNotShowAgainPrefs
import app.parking.ParkingFlowPresenter
import app.parking.ProductManager
import app.parking.SubscriptionVehicleManager
import app.parking.view.VehicleEditView2
import app.parking2.VehicleProvider
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.FakeAddVehicleLater
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import org.joda.time.DateTime
import ru.terrakok.cicerone.Router

/**
 * Moxy injects the view state for this presenter. Every `viewState` call below is routed through
 * that state, so commands issued before a view attaches can reach it later.
 */
@InjectViewState
class PurchaseConfirmationPresenter(
        private val parkingType: ParkingTimeType,
        private val profileSessionType: ProfileSessionType?,
        private val groupModel: ProductManager,
        private val locationModel: ParkingFlowPresenter,
        private val dateTimeFormatterInteractor: DateFormatter,
        private val locationVehiclesInteractor: VehicleProvider,
        private val startStopInstructionModel: DoNotShowAgainPrefs,
        private val vehicleModel: SubscriptionVehicleManager,
        private val router: Router
) : RxPresenter<VehicleEditView2>() {

    /**
     * A non-empty value blocks `continueWithVehicle` and `submitVehicles`, which show this text
     * instead of navigating. Nothing in this class assigns it beyond the empty default.
     */
    var errorMessage: String = ""

    /**
     * Counts as free when a wallet or session already exists, or when the cost total is zero or
     * less. A missing `parkingCost` is treated as 0.0 and so is free, while a total of 5.0 with no
     * wallet or session is not.
     */
    private fun isFreeParking() = locationModel.hasWalletOrSession() || ((locationModel.parkingCost?.total ?: 0.0) <= 0.0)

    /**
     * Shared by the duration and rate pricing paths, which produce their start and end times
     * differently but render them the same way.
     */
    @VisibleForTesting
    fun showPriceDetails(start: DateTime,
                         selected: DateTime,
                         cost: ParkingCost) {
        viewState.showStateList()
        viewState.setRateName(locationModel.formatExpiresAt(dateTimeFormatterInteractor.formatRange(start, selected)))

        val shortDuration = dateTimeFormatterInteractor.describeDurationShort(start, selected)
        viewState.showPlate(shortDuration)
        viewState.showTotalPrice(locationModel.formatTotalCost(cost))
        // A null rate description becomes an empty message rather than a hidden one.
        viewState.showRateDetailsMessage(cost.rateDescription.orEmpty())
    }

    @VisibleForTesting
    fun logConfirmationViewed() {
        // The `when` is exhaustive over `ParkingTimeType`, so adding an enum value breaks
        // compilation here. A group subscription yields an empty event name, which is still passed
        // to the tracker.
        val event = when (parkingType) {
            ParkingTimeType.SESSION -> "DETAILS_CONFIRMATION_SES_VIEWED"
            ParkingTimeType.RESERVATION -> "DETAILS_CONFIRMATION_RES_VIEWED"
            ParkingTimeType.SUBSCRIPTION -> "DETAILS_CONFIRMATION_SUB_VIEWED"
            ParkingTimeType.GROUP_SUBSCRIPTION -> ""
        }
        Analytics.trackSimpleEvent(event)
    }

    @VisibleForTesting
    fun showVehicleInfo() {
        // The vehicle name is shown only when the location exists and its `vehicleInfo` is
        // non-null and non-empty. A null location, null info or empty string all take the `?:`
        // branch and hide the cost summary instead.
        locationModel.location?.vehicleInfo?.takeIf(String::isNotEmpty)
                ?.let { viewState.showVehicleName(it) } ?: viewState.hideCostSummary()
    }

    @VisibleForTesting
    fun showUnitNumber() {
        // A non-null unit number is shown and the saved-vehicle view is hidden. A null one shows
        // the vehicle error view instead.
        locationModel.unitNumber?.let {
            viewState.showUnitNumber(it)
            viewState.hideVehicleSaved()
        } ?: viewState.showVehicleError()

    }

    @VisibleForTesting
    fun loadColorTheme() {
        // Theme loading errors are swallowed, so the view keeps whatever theme it already has.
        compositeDisposable += locationModel.loadColorTheme()
                .subscribeBy(onError = {},
                             onSuccess = { viewState.applyColorTheme(it) })
    }

    @VisibleForTesting
    fun loadReservationVehicles() {
        // Loads every vehicle of the user, not only those valid for the location, and may append a
        // placeholder entry.
        compositeDisposable += locationVehiclesInteractor.getAllVehicles2()
                .map {
                    // offer adding the vehicle later when the location does not require a plate
                    locationModel.location?.takeIf { location -> !location.licensePlatePurchaseRequired }?.let { _ ->
                        val addVehicle = FakeAddVehicleLater()
                        // Adds a `FakeAddVehicleLater` item after the real vehicles. This happens
                        // only when the location exists and does not require a plate; with a null
                        // location the list passes through unchanged.
                        it + addVehicle
                    } ?: it
                }
                .doOnSubscribe { viewState.showVehicleSaved() }
                .doAfterTerminate { viewState.hideVehicleProgress() }
                .subscribeBy(onError = ::handleError,
                             onSuccess = {
                                 viewState.showVehicleList(it)
                             })
    }

    @VisibleForTesting
    fun loadLocationVehicles() {
        // Without a location, nothing is subscribed and none of the progress callbacks run.
        locationModel.location?.let { location ->
            compositeDisposable += locationVehiclesInteractor.getAvailableVehicles(location.locationID.toLong())
                    .doOnSubscribe { viewState.showVehicleSaved() }
                    .doAfterTerminate { viewState.hideVehicleProgress() }
                    .subscribeBy(onError = ::handleError,
                                 onSuccess = {
                                     if (it.isEmpty()) {
                                         // No vehicle fits this location, so the screen switches
                                         // to the new-vehicle form only.
                                         showNewVehicleOnly()
                                     } else {
                                         viewState.hideNewVehicleContainer()
                                         viewState.hideStateList()
                                         viewState.showVehicleList(it)
                                     }
                                 })
        }
    }

    @VisibleForTesting
    fun loadUserVehicles() {
        compositeDisposable += locationVehiclesInteractor.getAllVehicles2()
                .doOnSubscribe { viewState.showVehicleSaved() }
                .doAfterTerminate { viewState.hideVehicleProgress() }
                .subscribeBy(onError = ::handleError,
                             onSuccess = {
                                 if (it.isEmpty()) {
                                     viewState.hideVehicleDescription()
                                     showNewVehicleOnly()
                                 } else {
                                     viewState.showVehicleDescription()
                                     viewState.hideNewVehicleContainer()
                                     // Passes the full list plus its first three entries at most.
                                     // For example, 5 vehicles give `subList(0, 3)` and 2 vehicles
                                     // give `subList(0, 2)`.
                                     viewState.setVehiclesForSubscriptions(it, it.subList(0, if (it.size <= 3) it.size else 3))
                                     viewState.setContinueForConfirmClickListener()
                                 }
                             })
    }

    @VisibleForTesting
    fun loadVehicleParams() {
        compositeDisposable += vehicleModel.getVehicleParams()
                .subscribeBy(onError = ::handleError,
                             onSuccess = {
                                 viewState.setVehicleParams(it)
                             })
    }

    @VisibleForTesting
    fun showNewVehicleOnly() {
        // Rebinds the continue button to the new-vehicle handler, so any earlier list-based
        // listener stops being used.
        viewState.hideVehiclesList()
        viewState.showNewVehicleContainer()
        viewState.showContinueButton()
        viewState.setContinueForNewVehicleClickListener()
    }

    /**
     * Sends the new vehicle through `locationModel`. Per parking type, the result becomes the
     * current vehicle or the sole subscription vehicle, and the flow then moves on. In RxJava 3,
     * `doAfterTerminate` runs after the `onSuccess`/`onError` handler below has returned, so the
     * view reset happens after navigation has been requested.
     */
    fun saveNewVehicle(vehicle: Vehicle) {
        compositeDisposable += locationModel.sendVehicle(vehicle)
                .doOnSubscribe {
                    viewState.showColorList()
                    viewState.hideMakeList()
                    viewState.showVehicleForm()
                }
                .doAfterTerminate {
                    viewState.showPriceBreakdown()
                    viewState.showTypeList()
                    viewState.resetSaveVehicleViews()
                }
                .doOnSuccess { Analytics.trackVehicleAddComplete("vehicle_confirmation") }
                .subscribeBy(
                        onError = ::handleError,
                        onSuccess = {
                            when (parkingType) {
                                // The saved vehicle is stored before the list reload and
                                // navigation, so the session profile reads the new vehicle.
                                ParkingTimeType.SESSION -> {
                                    locationModel.vehicle = it
                                    loadLocationVehicles()
                                    openSessionProfile()
                                }
                                // Replaces any previously chosen vehicles with just the saved one
                                // before deciding between the add-card and profile screens.
                                ParkingTimeType.SUBSCRIPTION, ParkingTimeType.GROUP_SUBSCRIPTION -> {
                                    locationModel.vehicles = arrayListOf(it)
                                    loadUserVehicles()
                                    navigateAfterVehicles()
                                }
                                else -> Unit
                            }
                        }
                )
    }

    @VisibleForTesting
    fun openSessionProfile() {
        router.navigateTo(Screens.ProfileSessionScreen(profileSessionType))
    }

    @VisibleForTesting
    fun openReservationProfile() {
        router.navigateTo(Screens.ProfileReservationScreen)
    }

    /**
     * Sets the vehicle-area layout for each parking type. It must run before `setProgressSteps`
     * and `loadPriceByType`, which may show or hide rows this step touches.
     */
    @VisibleForTesting
    fun loadInitialState() {
        when (parkingType) {
            ParkingTimeType.SESSION -> {
                loadLocationVehicles()
                viewState.hideStateList()
                viewState.hideVehicleDescription()
                updateEndlessOption()
                // Endless sessions load no price (see `loadPriceByType`), so the price-related
                // rows are hidden here.
                profileSessionType.takeIf { it == ProfileSessionType.BY_ENDLESS }?.let {
                    resetViewState()
                }
                // Runs after `resetViewState`, which hid the unit number, so a known unit number
                // is shown again.
                showUnitNumber()
            }
            ParkingTimeType.RESERVATION -> {
                loadReservationVehicles()
                viewState.hideStateList()
                viewState.hideVehicleDescription()
                viewState.hideVehicleSaved()
                showUnitNumber()
            }
            ParkingTimeType.SUBSCRIPTION -> {
                loadUserVehicles()
                viewState.showContinueButton()
                viewState.hideVehicleSaved()
            }
            ParkingTimeType.GROUP_SUBSCRIPTION -> {
                loadUserVehicles()
                viewState.showContinueButton()
                viewState.hideUnitNumber()
                viewState.hideVehicleSaved()
            }
        }
    }

    /**
     * Prices the span from `startTime` to `expiration` at the current location, then renders it
     * through `showPriceDetails`. The analytics duration is the `hoursBetween` result converted
     * with `toLong()`.
     */
    @VisibleForTesting
    fun loadDurationPrice() {
        locationModel.location?.let { locationId ->
            compositeDisposable += locationModel.loadReservationCost(locationId.locationID, locationModel.startTime, locationModel.expiration)
                    .doOnSubscribe { viewState.showProgress() }
                    .doAfterTerminate { viewState.hideProgress() }
                    .subscribeBy(
                            onError = ::handleError,
                            onSuccess = {
                                val start = locationModel.startTime
                                val duration = TimeFormatter.hoursBetween(start, locationModel.expiration).toLong()
                                showPriceDetails(start, locationModel.expiration, it)
                                val location = locationModel.location
                                val cost = locationModel.parkingCost
                                if ((location != null) && (cost != null)) {
                                    // Reads the cost from `locationModel` rather than from the
                                    // response. Tracking is skipped when either the location or
                                    // that cost is null.
                                    Analytics.trackSesConfirmationOpened(location.name, cost.total, duration)
                                }
                            })
        }
    }

    /**
     * Splits the start–expiration range into two formatted parts for the rate label. It also
     * records the total and both formatted times in the model summary before updating the view.
     */
    @VisibleForTesting
    fun loadReservationPrice() {
        locationModel.location?.let { locationId ->
            compositeDisposable += locationModel.loadSessionCost(locationId.locationID, locationModel.startTime, locationModel.expiration)
                    .doOnSubscribe { viewState.showProgress() }
                    .doAfterTerminate { viewState.hideProgress() }
                    .subscribeBy(onError = ::handleError,
                                 onSuccess = {
                                     val (start, end) = dateTimeFormatterInteractor.formatRangeParts(locationModel.startTime, locationModel.expiration)
                                     locationModel.appendSummary(it.total,
                                                                 dateTimeFormatterInteractor.formatDateTime(locationModel.startTime),
                                                                 dateTimeFormatterInteractor.formatDateTime(locationModel.expiration))
                                     viewState.setRateName(locationModel.formatReserveTimes(start, end))
                                     viewState.showStateList()
                                     viewState.showTotalPrice(locationModel.formatTotal(locationModel.formatTotalCost(it)))
                                     viewState.showRateDetailsMessage(it.rateDescription.orEmpty())
                                 })
        }
    }

    @VisibleForTesting
    fun openAddCardScreen() {
        router.navigateTo(Screens.AddNewCardScreen(parkingType, profileSessionType))
    }

    @VisibleForTesting
    fun openAddCardForReservation() {
        router.navigateTo(Screens.AddNewCardScreen(ParkingTimeType.RESERVATION))
    }

    /**
     * Clears the rate name, type list and price breakdown first, so a failed load does not leave
     * old price data on screen. `ErrorConsumer` then picks one of the three callbacks below for
     * the throwable.
     */
    @VisibleForTesting
    fun handleError(it: Throwable) {
        viewState.hideRateName()
        viewState.hideTypeList()
        viewState.hidePriceBreakdown()
        object : ErrorConsumer() {
            override fun handleParsedError(parsedError: String) {
                viewState.showParsedError(parsedError)
            }

            override fun handleNetworkError() {
                viewState.showNetworkError()
            }

            override fun handleUnhandledError() {
                viewState.showUnhandledError()
            }

        }.accept(it)
    }

    /**
     * Priced from the chosen recurring rate. Without one, nothing is loaded and the price rows
     * stay as `loadInitialState` left them.
     */
    @VisibleForTesting
    fun loadSubscriptionPrice() {
        locationModel.reoccurringRate?.let { reoccurringRate ->
            compositeDisposable += locationModel.loadWalletCost(reoccurringRate.id)
                    .doOnSubscribe { viewState.showProgress() }
                    .doAfterTerminate { viewState.hideProgress() }
                    .subscribeBy(
                            onError = ::handleError,
                            onSuccess = {
                                locationModel.appendRateSummary(reoccurringRate)
                                viewState.setRateName(reoccurringRate.name.orEmpty())
                                viewState.showStateList()
                                viewState.showTotalPrice(locationModel.formatRatePerTime(it, reoccurringRate))
                                viewState.showRateDetailsMessage(it.rateDescription.orEmpty())
                            })
        }
    }

    /**
     * Start and end come from the cost response, not from the model's `startTime`/`expiration`,
     * and are converted to local date-times before display.
     */
    @VisibleForTesting
    fun loadRatePrice() {
        locationModel.rate?.let { rate ->
            compositeDisposable += locationModel.loadCostByLocation(rate.id)
                    .doOnSubscribe { viewState.showProgress() }
                    .doAfterTerminate { viewState.hideProgress() }
                    .subscribeBy(onError = ::handleError,
                                 onSuccess = {
                                     val start = locationModel.toLocalDateTime(it.parkingStartTime)
                                     val selected = locationModel.toLocalDateTime(it.parkingExpiringTime)
                                     showPriceDetails(start, selected, it)

                                     locationModel.location?.let { location ->
                                         Analytics.trackSesConfirmationWithRateOpened(location.name, rate.name, rate.price)
                                     }
                                 })
        }
    }

    @VisibleForTesting
    fun loadSubscriptionGroupPrice() {
        // Errors here are ignored and no progress indicator is shown. The product is stored before
        // `setProgressSteps` runs because the step count depends on `product.purchaseAmount`.
        locationModel.productId?.toInt()?.let {
            compositeDisposable += groupModel.getProduct(it)
                    .subscribeBy(onError = {

                    }, onSuccess = {
                        locationModel.product = it
                        setProgressSteps()
                        viewState.setRateName(groupModel.getProductTitle(it))
                        viewState.showAddress(it.location.address)
                        updateTotalPrice(it.purchaseAmount)
                    })
        }
    }

    /**
     * A positive amount shows a monthly price. Zero or a negative amount hides the type list
     * instead of showing a zero price.
     */
    @VisibleForTesting
    fun updateTotalPrice(d: Double) {
        if (d > 0.0) {
            viewState.showTotalPrice(groupModel.formatMonthlyPrice(d))
        } else {
            viewState.hideTypeList()
        }
    }

    @VisibleForTesting
    fun updateEndlessOption() {
        // Only an explicit `true` counts; a null location or flag takes the else branch.
        if (locationModel.location?.isAllowEndlessSessions == true) {
            viewState.showMakeList()
        } else {
            viewState.hideVehicleSaved()
        }
    }

    /**
     * Computes the first step and step count for the progress indicator. Session or reservation
     * without a wallet or session gives (2, 4). A subscription with no payment methods gives (2,
     * 4). A group subscription starts at 1 with 3 steps, dropping to 2 when payment methods exist
     * or the product price is zero or missing. Before the product loads, a null product counts as
     * 0.0 and so gives (1, 2).
     */
    @VisibleForTesting
    fun setProgressSteps() {
        var start = 2
        var count = 3
        when (parkingType) {
            ParkingTimeType.SESSION, ParkingTimeType.RESERVATION -> {
                if (!locationModel.hasWalletOrSession()) {
                    count++
                }
            }
            ParkingTimeType.SUBSCRIPTION -> {
                if (locationModel.paymentMethods.isEmpty()) {
                    count++
                }
            }
            ParkingTimeType.GROUP_SUBSCRIPTION -> {
                start -= 1
                val product = locationModel.product
                if (locationModel.paymentMethods.isNotEmpty() || (product?.purchaseAmount ?: 0.0) <= 0.0) {
                    count--
                }
            }
        }
        viewState.showRateRange(start, count)
    }

    /**
     * Hides the unit number, rate name, price breakdown, address, type list and saved-vehicle view
     * in one call.
     */
    @VisibleForTesting
    fun resetViewState() {
        viewState.hideUnitNumber()
        viewState.hideRateName()
        viewState.hidePriceBreakdown()
        viewState.hideAddress()
        viewState.hideTypeList()
        viewState.hideVehicleSaved()

    }

    /**
     * Subscriptions go to add a card only when no payment method exists and there is a positive
     * amount to pay. A missing cost or product counts as 0.0 and goes straight to the profile
     * screen. Session and reservation do nothing here.
     */
    @VisibleForTesting
    fun navigateAfterVehicles() {
        when (parkingType) {
            ParkingTimeType.SUBSCRIPTION -> {
                val cost = locationModel.parkingCost
                if ((locationModel.paymentMethods.isEmpty() && (cost?.total ?: 0.0) > 0.0)) {
                    router.navigateTo(Screens.AddNewCardScreen(parkingType))
                } else {
                    router.navigateTo(Screens.ProfileSubscriptionScreen)
                }
            }
            ParkingTimeType.GROUP_SUBSCRIPTION -> {
                val product = locationModel.product
                if (locationModel.paymentMethods.isEmpty() && (product?.purchaseAmount ?: 0.0) > 0.0) {
                    router.navigateTo(Screens.AddNewCardScreen(parkingType))
                } else {
                    router.navigateTo(Screens.ProfileGroupSubscriptionScreen)
                }
            }
            else -> Unit
        }
    }

    /**
     * Sends a different analytics event per parking type, and only when a location is set.
     * Sessions log nothing here.
     */
    @VisibleForTesting
    fun logLocationName() {
        locationModel.location?.let { location ->
            val name = location.name
            when (parkingType) {
                ParkingTimeType.RESERVATION -> {
                    Analytics.trackConfirmationResOpened(name)
                }
                ParkingTimeType.SUBSCRIPTION -> {
                    Analytics.trackSubConfirmationPageOpened(name)
                }
                ParkingTimeType.GROUP_SUBSCRIPTION -> {
                    // A missing product id is reported as -1.
                    val product = locationModel.productId ?: -1
                    Analytics.trackSubConfirmationBaOpened(name, product, locationModel.isAccepted)
                }
                else -> Unit
            }
        }
    }

    /**
     * Stores the chosen vehicle before routing, so every following screen sees it. A required
     * promo code overrides the per-type routing. Subscription types only store the vehicle.
     */
    fun continueWithVehicle(vehicle: Vehicle) {

        if (errorMessage.isEmpty()) {
            locationModel.vehicle = vehicle
            if (locationModel.isPromoCodeRequired) {
                router.navigateTo(Screens.CondoParkingScreen(parkingType))
            } else {
                when (parkingType) {
                    ParkingTimeType.SESSION -> {
                        // For endless sessions the model's `isSession` flag decides, not the
                        // price. Otherwise free parking skips the add-card step.
                        if (profileSessionType == ProfileSessionType.BY_ENDLESS) {
                            if (locationModel.isSession) {
                                openSessionProfile()
                            } else {
                                openAddCardScreen()
                            }
                        } else {
                            if (isFreeParking()) {
                                openSessionProfile()
                            } else {
                                openAddCardScreen()
                            }
                        }
                    }
                    // Same rule as a non-endless session, but routed to the reservation profile or
                    // to an add-card screen for reservations.
                    ParkingTimeType.RESERVATION -> {
                        if (isFreeParking()) {
                            openReservationProfile()
                        } else {
                            openAddCardForReservation()
                        }
                    }
                    else -> Unit
                }
            }
        } else {
            viewState.showParsedError(errorMessage)
        }
    }

    fun isGroupSubscription(): Boolean = parkingType == ParkingTimeType.GROUP_SUBSCRIPTION

    fun navigateToAddVehicle() {
        viewState.navigateToAddVehicleScreen()
    }

    /**
     * For a session, the price loader depends on `profileSessionType`. `BY_ENDLESS` and a null
     * type load no price at all.
     */
    @VisibleForTesting
    fun loadPriceByType() {

        when (parkingType) {

            ParkingTimeType.SESSION -> when (profileSessionType) {

                ProfileSessionType.BY_RATE -> loadRatePrice()

                ProfileSessionType.BY_DURATION -> loadDurationPrice()

                ProfileSessionType.BY_ENDLESS -> {
                }

                else -> {
                }
            }

            ParkingTimeType.RESERVATION -> loadReservationPrice()

            ParkingTimeType.SUBSCRIPTION -> loadSubscriptionPrice()

            ParkingTimeType.GROUP_SUBSCRIPTION -> loadSubscriptionGroupPrice()
        }
    }

    /**
     * Session refreshes the price summary with the current cost, subscription increments a counter
     * in the model, and the other types do nothing.
     */
    fun refreshPurchase() {
        when (parkingType) {
            ParkingTimeType.SESSION -> locationModel.appendPriceSummary(locationModel.parkingCost)
            ParkingTimeType.SUBSCRIPTION -> locationModel.incrementCount()
            else -> Unit
        }
    }

    fun openColorSelection() {
        viewState.navigateToColorSelection()
    }

    /**
     * On failure the view still receives the colour id with null params, so the selection is
     * passed on even without the parameter list. `applyMake` and `applyType` follow the same
     * pattern.
     */
    fun applyColor(colorId: Int) {
        compositeDisposable += vehicleModel.getVehicleParams()
                .subscribeBy(onError = {
                    viewState.setColor(null, colorId)
                }, onSuccess = {
                    viewState.setColor(it, colorId)
                })
    }

    fun openMakeSelection() {
        viewState.navigateToMakeSelection()
    }

    fun applyMake(makeId: Int) {
        compositeDisposable += vehicleModel.getVehicleParams()
                .subscribeBy(onError = {
                    viewState.setMake(null, makeId)
                }, onSuccess = {
                    viewState.setMake(it, makeId)
                })
    }

    /**
     * Writes the flag straight into the shared model, where other parts of the flow read
     * `isActive`.
     */
    fun setBooleanFlag(flag: Boolean) {
        locationModel.isActive = flag
    }

    fun openStateSelection() {
        viewState.navigateToStateSelection()
    }

    /**
     * The view is always called, with null when the state fails to load.
     */
    fun applyState(stateId: Int) {
        compositeDisposable += locationModel.loadState(stateId)
                .subscribeBy(onError = {
                    viewState.setState(null)
                }, onSuccess = {
                    viewState.setState(it)
                })
    }

    fun openTypeSelection() {
        viewState.navigateToTypeSelection()
    }

    fun applyType(typeId: Int) {
        compositeDisposable += vehicleModel.getVehicleParams()
                .subscribeBy(onError = {
                    viewState.setType(null, typeId)
                }, onSuccess = {
                    viewState.setType(it, typeId)
                })
    }

    /**
     * The order matters. The initial layout runs before progress steps and price loading, which
     * may hide some of its rows. For group subscriptions, `setProgressSteps` runs here with no
     * product and again once `loadSubscriptionGroupPrice` succeeds.
     */
    override fun onFirstViewAttach() {
        loadColorTheme()
        loadInitialState()
        setProgressSteps()
        loadPriceByType()
        logLocationName()
        loadVehicleParams()
        showVehicleInfo()
    }

    /**
     * Load errors are ignored. Session and reservation open vehicle details, while subscription
     * types open the vehicle edit screen.
     */
    fun loadVehicle(vehicleId: Int) {
        compositeDisposable += locationModel.loadVehicle(vehicleId)
                .subscribeBy(onError = { },
                             onSuccess = {
                                 when (parkingType) {
                                     ParkingTimeType.SESSION, ParkingTimeType.RESERVATION -> {
                                         viewState.navigateToVehicleDetails(it)
                                     }
                                     ParkingTimeType.SUBSCRIPTION, ParkingTimeType.GROUP_SUBSCRIPTION -> {
                                         viewState.navigateToVehicleEdit(it)
                                     }
                                 }
                             })
    }

    /**
     * Returns null without touching the view when either the cost or the market is missing. The
     * confirmation-viewed event is logged only when the summary is actually shown.
     */
    fun showCostSummary(): Unit? = locationModel.parkingCost?.let { cost ->
        locationModel.market?.let { marketId ->
            viewState.showCostSummary(cost, marketId.marketID, parkingType)
            logConfirmationViewed()
        }
    }

    /**
     * A null list is stored as an empty list, so `locationModel.vehicles` is never null from this
     * path.
     */
    fun submitVehicles(vehicles: ArrayList<Vehicle>?) {
        if (errorMessage.isEmpty()) {
            locationModel.vehicles = vehicles ?: arrayListOf()
            navigateAfterVehicles()
        } else {
            viewState.showParsedError(errorMessage)
        }
    }

    fun navigateToStartStopFlow() {
        // When the user has chosen not to see the instructions again, the flow skips them and
        // opens the confirmation for an endless session directly.
        if (startStopInstructionModel.isDoNotShowAgain) {
            router.navigateTo(Screens.PurchaseSesConfirmScreen(ProfileSessionType.BY_ENDLESS))
        } else {
            router.navigateTo(Screens.StartStopHowWorkScreen)
        }
    }

    companion object
}
