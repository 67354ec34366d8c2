/*
 * Picks the first screen after the splash from one of three sources: a push event read in
 * onFirstViewAttach, a Branch deep link passed to handleBranchParams, or the default first-launch
 * or main route. Deep-link handlers launch a coroutine kept in job. If the view is already
 * resumed, that coroutine navigates directly; if not, it stores the navigation as pendingAction.
 * navigateIfReady acts only after both handleBranchParams and markResumed have run. At that point
 * it runs the pending action once the job has completed, or falls back to navigateToNextScreen
 * when no job was started. Cached ids and tokens move between steps through SplashModel.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import timber.log.Timber
import analytics.AnalyticsTracker
import app.extensions.getStringOrEmpty
import app.notifications.PushEventType
import app.parking.SplashModel
import app.parking.view.NavigationView
import io.brasazo.premiumparking.api.models.enums.BranchFeature
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.mvp.presenters.base.CoroutinePresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import org.json.JSONException
import org.json.JSONObject
import io.branch.referral.BranchError

@InjectViewState
class SplashPresenter(private val model: SplashModel) :
    CoroutinePresenter<NavigationView>() {

    companion object {
    }

    /**
     * Last deep-link coroutine. Null means no deep link launched work, so navigateIfReady takes
     * the default route; onDestroy cancels it.
     */
    private var job: Job? = null

    // Navigation deferred until the view is resumed
    private var pendingAction: (() -> Unit)? = null
    /**
     * Set by handleBranchParams on every call, even on error, so navigateIfReady is never blocked
     * waiting for a link.
     */
    private var deeplinkHandled = false
    /**
     * Flipped only by markResumed and never reset here.
     */
    private var resumed = false

    @VisibleForTesting
    fun activateProduct(params: JSONObject) {
        val accessToken = params.getStringOrEmpty("login")
        // Missing or non-numeric ids become -1, e.g. "product_id" = "x12" gives productId -1.
        val productId = params.getStringOrEmpty("product_id").toIntOrNull() ?: -1
        val profileId = params.getStringOrEmpty("profile_id").toIntOrNull() ?: -1
        job = launch {
            try {
                // Both model calls can throw, and any exception lands in the catch below.
                val checkCurrentUser = model.checkCurrentUser(profileId)
                if (checkCurrentUser) {
                    val product = model.fetchProduct(productId)
                    if (isResumed()) {
                        val subscriptionId = product.subscriptionId
                        // A product tied to a subscription goes to the subscription flow;
                        // otherwise the location screen activates it.
                        if (subscriptionId != null) {
                            navigateForSubscription(product, subscriptionId)
                        } else {
                            viewState.navigateToLocationScreenActivateProduct(
                                productId,
                                product.location.id,
                            )
                        }
                    } else {
                        // Same decision as above, captured with the fetched product so markResumed
                        // can replay it later.
                        setPendingAction {
                            val subscriptionId = product.subscriptionId
                            if (subscriptionId != null) {
                                navigateForSubscription(product, subscriptionId)
                            } else {
                                viewState.navigateToLocationScreenActivateProduct(
                                    productId,
                                    product.location.id,
                                )
                            }
                        }
                    }
                } else {
                    model.signOut()
                    // Kept in the model so navigateAfterLocationCheck can pick it up later, even
                    // when it is -1.
                    model.productId = productId
                    // The value under "reset_password_token" is what is passed on as the email
                    // argument.
                    val email = params.getStringOrEmpty("reset_password_token")
                    if (isResumed()) {
                        if (model.isFirstLaunch()) {
                            // On first launch the credentials are parked in the model, so
                            // navigateToAuthOrMain can reach the auth screen after the permission
                            // screen.
                            model.accessToken = accessToken
                            model.email = email
                            viewState.navigateToPermissionScreen()
                        } else {
                            viewState.navigateToAuthScreen(accessToken, email)
                        }
                    } else {
                        setPendingAction {
                            if (model.isFirstLaunch()) {
                                model.accessToken = accessToken
                                model.email = email
                                viewState.navigateToPermissionScreen()
                            } else {
                                viewState.navigateToAuthScreen(accessToken, email)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the block above routes to the main screen with the requested
                // productId.
                if (isResumed()) {
                    viewState.navigateToMainScreenForFetchProduct(productId)
                } else {
                    setPendingAction {
                        viewState.navigateToMainScreenForFetchProduct(productId)
                    }
                }
            }
        }
    }

    @VisibleForTesting
    fun navigateForSubscription(product: Product, subscriptionId: Long) {
        // haveVehicles chooses between the subscription receipt and the vehicle confirmation
        // screen.
        if (product.haveVehicles) {
            viewState.navigateToSubReceiptScreen(subscriptionId)
        } else {
            viewState.navigateToConfirmVehiclesScreen(product.id)
        }
    }

    fun navigateAfterLocationCheck(haveSessions: Boolean) {
        // Reads the id stored by activateProduct; with no stored id, sessions do not matter.
        val productId = model.productId
        if (productId != null) {
            if (haveSessions) {
                viewState.navigateToMainScreenForFetchProduct(productId)
            } else {
                viewState.navigateToMainScreen()
            }
        } else {
            viewState.navigateToMainScreen()
        }
    }

    @VisibleForTesting
    fun handleConfirmEmail(params: JSONObject) {
        // Runs synchronously and leaves job null.
        val possessionToken = params.getStringOrEmpty("possession_token")
        Timber.d("POSSESSION_TOKEN received")
        viewState.navigateToVerifyEmail(possessionToken)
    }

    private fun navigateByPush(action: PushEventType) {
        when (action) {
            PushEventType.SESSION_EXPIRED,
            PushEventType.SESSION_EXPIRES_15_MINUTE,
            -> {
                // The analytics label is "NOTIFICATION_" followed by the action's string form.
                AnalyticsTracker.trackExtendSessionClicked("NOTIFICATION_$action")
                launch {
                    val parkingTime = model.getParkingTime()
                    // A cached parking time with a non-zero locationId avoids a network fetch;
                    // otherwise the time is fetched.
                    if (parkingTime != null && parkingTime.locationId != 0) {
                        viewState.navigateToLocationScreen(
                            model.parkingTimeId,
                            model.zoneId,
                            parkingTime.locationId,
                        )
                    } else {
                        launch {
                            try {
                                // Ids are read from the model before the fetch; if the fetch
                                // fails, the main screen is shown instead.
                                val parkingTimeId = model.parkingTimeId
                                val zoneId = model.zoneId
                                val parkingTime = model.fetchParkingTime()
                                viewState.navigateToLocationScreen(
                                    parkingTimeId,
                                    zoneId,
                                    parkingTime.locationId,
                                )
                            } catch (e: Exception) {
                                viewState.navigateToMainScreen()
                            }
                        }
                    }
                }
            }

            // These events open the session receipt for the cached parking time and zone.
            PushEventType.UNKNOWN_VEHICLE,
            PushEventType.SESSION_STARTED,
            PushEventType.VALIDATION_RECEIVED,
            ->
                viewState.navigateToReceiptScreen(
                    model.parkingTimeId,
                    model.zoneId,
                )

            // For subscription events, model.parkingTimeId is passed as the subscription id.
            PushEventType.SUBSCRIPTION_CANCELLED,
            PushEventType.SUBSCRIPTION_STARTED,
            PushEventType.SUBSCRIPTION_UPCOMING_RENEWAL,
            PushEventType.SUBSCRIPTION_RENEW,
            PushEventType.SUBSCRIPTION_RENEW_FAILED,
            ->
                viewState.navigateToSubReceiptScreen(model.parkingTimeId)
            PushEventType.ENDLESS_REMINDER -> viewState.navigateToStopwatch(model.zoneId)
            else -> viewState.initDefaultStart()
        }
    }

    @VisibleForTesting
    suspend fun navigateForSessions(zoneId: Int, parkingTimeId: Long) {
        model.zoneId = zoneId
        val parkingTime = model.fetchParkingTime()
        if (isResumed()) {
            // Only an endless session that is still active opens the stopwatch; anything else
            // shows the receipt.
            if (parkingTime.isEndless && parkingTime.isActive) {
                viewState.navigateToStopwatch(zoneId)
            } else {
                viewState.navigateToReceiptScreen(parkingTimeId, zoneId)
            }
        } else {
            setPendingAction {
                if (parkingTime.isEndless && parkingTime.isActive) {
                    viewState.navigateToStopwatch(zoneId)
                } else {
                    viewState.navigateToReceiptScreen(parkingTimeId, zoneId)
                }
            }
        }
    }

    @VisibleForTesting
    fun navigateToLocationDetails(params: JSONObject) {
        // getInt throws JSONException before launch when the key is absent, so job stays unset and
        // handleBranchParams logs the error.
        val locationId = params.getInt("location_id")
        job = launch {
            if (isResumed()) {
                viewState.navigateToLocationScreen(locationId)
            } else {
                setPendingAction {
                    viewState.navigateToLocationScreen(locationId)
                }
            }
        }
    }

    @VisibleForTesting
    fun navigateToParkingDetails(params: JSONObject) {
        // The zone id comes from "order_number_id". Missing keys throw before the coroutine
        // starts.
        val zoneId = params.getInt("order_number_id")
        val entityType = params.getStringOrEmpty("entity_type")
        val entityId = params.getLong("entity_id")
        job = launch {
            when {
                entityType == ParkingTimeType.SESSION.value -> {
                    try {
                        navigateForSessions(zoneId, entityId)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Timber.e(e)
                        if (isResumed()) {
                            viewState.navigateToMainScreen()
                        } else {
                            setPendingAction {
                                viewState.navigateToMainScreen()
                            }
                        }
                    }
                }

                entityType == ParkingTimeType.SUBSCRIPTION.value ||
                    entityType == ParkingTimeType.GROUP_SUBSCRIPTION.value
                -> {
                    if (isResumed()) {
                        // For subscriptions, zoneId, not entityId, is passed as the subscription
                        // id.
                        viewState.navigateToSubReceiptScreen(zoneId.toLong())
                    } else {
                        setPendingAction {
                            viewState.navigateToSubReceiptScreen(zoneId.toLong())
                        }
                    }
                }

                entityType == ParkingTimeType.RESERVATION.value -> {
                    if (isResumed()) {
                        // A reservation uses entityId as the parking time id.
                        viewState.navigateToReceiptScreen(entityId, zoneId)
                    } else {
                        setPendingAction {
                            viewState.navigateToReceiptScreen(entityId, zoneId)
                        }
                    }
                }
                else -> {
                    if (isResumed()) {
                        viewState.navigateToMainScreen()
                    } else {
                        setPendingAction {
                            viewState.navigateToMainScreen()
                        }
                    }
                }
            }
        }
    }

    // Navigates only once the deep link was handled and the view is resumed
    @VisibleForTesting
    fun navigateIfReady() {
        // Both preconditions must hold, whichever of markResumed or handleBranchParams arrives
        // last.
        if (deeplinkHandled && resumed) {
            val job = this.job
            if (job != null) {
                // A running job is left alone: because resumed is now true, it navigates directly
                // when it finishes.
                if (job.isCompleted) {
                    pendingAction?.invoke()
                    // Cleared so the deferred navigation runs at most once.
                    pendingAction = null
                }
            } else {
                // No deep-link coroutine was started (no link, an error, an unknown feature, or
                // confirm email), so the default route is taken.
                navigateToNextScreen()
            }
        }
    }

    /**
     * Called when the view resumes; may immediately replay a deferred navigation.
     */
    fun markResumed() {
        resumed = true
        navigateIfReady()
    }

    fun navigateToAuthOrMain() {
        // The auth screen needs both values stored by activateProduct on a first launch; if either
        // is missing, the main screen is shown.
        val accessToken = model.accessToken
        val email = model.email
        if (accessToken != null && email != null) {
            viewState.navigateToAuthScreen(accessToken, email)
        } else {
            viewState.navigateToMainScreen()
        }
    }

    @VisibleForTesting
    fun navigateToNextScreen() {
        // First launch goes to the permission screen after a delay; otherwise straight to the main
        // screen.
        if (model.isFirstLaunch()) {
            navigateToPermissionScreenDelayed()
        } else {
            viewState.navigateToMainScreen()
        }
    }

    @VisibleForTesting
    fun navigateToPermissionScreenDelayed() {
        launch {
            // Waits 450 ms before navigating. This coroutine is not stored in job.
            delay(450)
            viewState.navigateToPermissionScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an unfinished deep-link job so it cannot navigate or set a pending action after
        // destruction.
        job?.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Informs the view of launch before choosing the route.
        viewState.appIsLaunch()
        val action = model.sessionData
        // A null or OTHER push event falls back to initDefaultStart; any other event is routed by
        // navigateByPush.
        if (action != null && action != PushEventType.OTHER) {
            navigateByPush(action)
        } else {
            viewState.initDefaultStart()
        }
    }

    fun isResumed() = resumed

    fun handleBranchParams(params: JSONObject, error: BranchError?) {
        // Only the first error-free call dispatches; later calls just log.
        if (error == null && !deeplinkHandled) {
            // The Branch "~feature" field selects the handler; unrecognised features do nothing
            // here.
            val feature = BranchFeature.fromString(params.getStringOrEmpty("~feature"))
            try {
                when (feature) {
                    BranchFeature.CONFIRM_EMAIL -> handleConfirmEmail(params)
                    BranchFeature.ACTIVATE_PRODUCT -> activateProduct(params)
                    BranchFeature.PARKING_DETAILS -> navigateToParkingDetails(params)
                    BranchFeature.LOCATION_DETAILS -> navigateToLocationDetails(params)
                    else -> Unit
                }
            } catch (e: JSONException) {
                // Handlers throw JSONException from getInt or getLong before launching, so the
                // link is logged and skipped.
                Timber.e(e)
            }
        } else {
            // Logs the Branch error message, which is null when the call is only a repeat.
            Timber.e(error?.message)
        }
        // Marked handled in every branch so navigateIfReady can proceed.
        deeplinkHandled = true
        navigateIfReady()
    }

    fun setPendingAction(action: () -> Unit) {
        // Overwrites any earlier pending action; only the latest survives.
        pendingAction = action
    }
}
