/*
 * Drives a screen that adds a card or bank account as a payment method and applies promo codes,
 * presenting to a PromoCodeView. Payment methods are created through StripePaymentMethodService.
 * On success the presenter sets a flag on the shared ParkingFlowPresenter state and routes to the
 * profile screen for parkingType. A promo code is written into that shared state's unitNumber, and
 * a cost Single, chosen by parkingType and sessionType, is returned for the caller to subscribe
 * to. handleCostEvent then takes a CompletePromoCodeApplyEvent and either shows the discount or
 * navigates on, while every subscription made here is held in compositeDisposable.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import com.stripe.android.exception.CardException
import app.parking.DateFormatter
import app.parking.ParkingFlowPresenter
import app.parking.StripePaymentMethodService
import app.events.CompletePromoCodeApplyEvent
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.UnitNumber
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType.GROUP_SUBSCRIPTION
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType.RESERVATION
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType.SESSION
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType.SUBSCRIPTION
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType.BY_DURATION
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType.BY_RATE
import io.brasazo.premiumparking.api.models.enums.isProduct
import io.brasazo.premiumparking.mvp.common.CustomNonFatalError
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import ru.terrakok.cicerone.Router
import app.parking.view.PromoCodeView

/**
 * parkingType picks the navigation target, the cost loader, the step count and whether the promo
 * button shows. sessionType is read only for SESSION, both to pick a loader and as the
 * ProfileSessionScreen argument.
 */
class AddNewCardPresenter(
    private val parkingType: ParkingTimeType,
    private val sessionType: ProfileSessionType?,
    private val locationModel: ParkingFlowPresenter,
    private val dateTimeFormatterInteractor: DateFormatter,
    private val model: StripePaymentMethodService,
    private val router: Router
) : RxBasePresenter<PromoCodeView>() {

    /**
     * Progress is shown on subscribe and hidden after either success or error, so the continue
     * button is re-enabled whatever the outcome.
     */
    fun addPaymentCard(cardNumber: String, expMonth: Int, expYear: Int, cv2: String, name: String?) =
        addDisposable(
            compositeDisposable,
            model.createCardPaymentMethod(cardNumber, expMonth, expYear, cv2, name)
                .doOnSubscribe { showProgressOnSubscribe() }
                .doAfterTerminate { hideProgressAfterTerminate() }
                .subscribeBy(onError = { throwable ->
                    if (throwable is CardException) {
                        // A CardException's message is shown as a parsed error. If that message is
                        // null, the generic unhandled error is shown instead.
                        throwable.message?.let { viewState.showParsedError(it) } ?: viewState.showUnhandledError()
                    } else {
                        // Every other error goes to the base presenter's handleError.
                        handleError(throwable)
                    }

                }, onSuccess = {
                    locationModel.isReserved = true

                    when (parkingType) {
                        // The same routing appears in handleCostEvent and addBankAccount. Only
                        // SESSION passes an argument, sessionType, which may be null.
                        SESSION -> router.navigateTo(Screens.ProfileSessionScreen(sessionType))
                        RESERVATION -> router.navigateTo(Screens.ProfileReservationScreen)
                        SUBSCRIPTION -> router.navigateTo(Screens.ProfileSubscriptionScreen)
                        GROUP_SUBSCRIPTION -> router.navigateTo(Screens.ProfileGroupSubscriptionScreen)
                    }
                })
        )

    /**
     * The empty onError lambda swallows theme loading errors. Each theme that is emitted is
     * applied to the view.
     */
    @VisibleForTesting
    fun subscribeToColorTheme() = addDisposable(
        compositeDisposable,
        locationModel.loadColorTheme()
            .subscribeBy({}) { viewState.applyColorTheme(it) })

    fun initProgressSteps() {
        // A product type shows 3 progress steps and any other type shows 4.
        viewState.initProgressSteps(if (parkingType.isProduct()) 3 else 4)
    }

    fun requestScanCard() {
        viewState.navigateToScanCard()
    }

    fun requestCameraAccess() {
        viewState.requestCameraPermissions()
    }

    /**
     * The promo code is stored before a loader is chosen, so it stays in the shared state even
     * when the returned Single errors. Nothing is subscribed here, and no disposable is added.
     */
    fun applyPromoCode(promoCode: String): Single<ParkingCost> {
        locationModel.unitNumber = UnitNumber(promoCode, "", null)
        return when (parkingType) {
            // A SESSION with a null sessionType falls to the else branch and yields
            // CustomNonFatalError.
            SESSION -> when (sessionType) {
                BY_RATE -> loadRateCost()
                BY_DURATION -> loadUnitCost()
                else -> Single.error(CustomNonFatalError())
            }

            RESERVATION -> loadLocationCost()
            SUBSCRIPTION -> loadSubscriptionCost()
            GROUP_SUBSCRIPTION -> Single.error(Exception())

        }
    }

    /**
     * isReserved is set before branching, which lets a later clearPromoIfApplied wipe the code.
     * For example, a total of 5 shows the discount and stays on this screen, while a total of 0
     * navigates at once.
     */
    fun handleCostEvent(event: CompletePromoCodeApplyEvent) {
        locationModel.isReserved = true
        if (event.parkingCost.total > 0) {
            viewState.showDiscountAmount(event.parkingCost.discountAmount)
        } else {
            when (parkingType) {
                SESSION -> router.navigateTo(Screens.ProfileSessionScreen(sessionType))
                RESERVATION -> router.navigateTo(Screens.ProfileReservationScreen)
                SUBSCRIPTION -> router.navigateTo(Screens.ProfileSubscriptionScreen)
                GROUP_SUBSCRIPTION -> router.navigateTo(Screens.ProfileGroupSubscriptionScreen)
            }
        }
    }

    /**
     * This clears unitNumber unconditionally and leaves isReserved unchanged.
     */
    fun clearPaymentMethod() {
        locationModel.unitNumber = null
    }

    /**
     * The clearing happens only when isReserved is set, and the flag is reset with it, so a second
     * call does nothing.
     */
    fun clearPromoIfApplied() {
        locationModel.apply {
            if (isReserved) {
                unitNumber = null
                isReserved = false
            }
        }
    }

    /**
     * On first attach the theme subscription starts, then the step count and promo button
     * visibility are set.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToColorTheme()
        initProgressSteps()
        updatePromoCodeButton()
    }

    /**
     * A null location yields CustomNonFatalError. On success, the total and the formatted start
     * and expiration are appended to the summary, and this runs only once the caller subscribes.
     */
    @VisibleForTesting
    fun loadLocationCost(): Single<ParkingCost> = locationModel.location?.let { location ->
        locationModel.loadSessionCost(location.locationID,
            locationModel.startTime,
            locationModel.expiration)
            .doOnSuccess { locationModel.appendSummary(it.total,
                dateTimeFormatterInteractor.formatDateTime(locationModel.startTime),
                dateTimeFormatterInteractor.formatDateTime(locationModel.expiration)) }
    } ?: Single.error(CustomNonFatalError())

    /**
     * This takes the same inputs as loadLocationCost but appends no summary.
     */
    @VisibleForTesting
    fun loadUnitCost(): Single<ParkingCost> = locationModel.location?.let { location ->
        locationModel.loadReservationCost(location.locationID,
            locationModel.startTime,
            locationModel.expiration)
    } ?: Single.error(CustomNonFatalError())

    /**
     * A null rate yields CustomNonFatalError, and otherwise the cost is loaded by the rate's id.
     */
    @VisibleForTesting
    fun loadRateCost(): Single<ParkingCost> = locationModel.rate?.let { rate ->
        locationModel.loadCostByLocation(rate.id)
    } ?: Single.error(CustomNonFatalError())

    /**
     * A null reoccurringRate yields CustomNonFatalError. On success, the captured rate is written
     * back to reoccurringRate.
     */
    @VisibleForTesting
    fun loadSubscriptionCost(): Single<ParkingCost> = locationModel.reoccurringRate?.let { rate ->
        locationModel.loadWalletCost(rate.id)
            .doOnSuccess { locationModel.reoccurringRate = rate }
    } ?: Single.error(CustomNonFatalError())

    @VisibleForTesting
    fun updatePromoCodeButton() {
        when (parkingType) {
            GROUP_SUBSCRIPTION -> viewState.hideApplyPromoCodeButton()
            else -> viewState.showApplyPromoCodeButton()
        }
    }

    fun showPromoCodeDialog() {
        viewState.showPromoCodeInputDialog()
    }

    /**
     * This mirrors addPaymentCard, with the same error handling and routing, but on success it
     * sets isAccepted rather than isReserved.
     */
    fun addBankAccount(accountNumber: String, accountHolderName: String, routingNumber: String) =
        addDisposable(
            compositeDisposable,
            model.createBankAccountPaymentMethod(accountNumber, accountHolderName, routingNumber)
                .doOnSubscribe { showBankProgressOnSubscribe() }
                .doAfterTerminate { hideBankProgress() }
                .subscribeBy(onError = { throwable ->
                    if (throwable is CardException) {
                        throwable.message?.let { viewState.showParsedError(it) } ?: viewState.showUnhandledError()
                    } else {
                        handleError(throwable)
                    }

                }, onSuccess = {
                    locationModel.isAccepted = true

                    when (parkingType) {
                        SESSION -> router.navigateTo(Screens.ProfileSessionScreen(sessionType))
                        RESERVATION -> router.navigateTo(Screens.ProfileReservationScreen)
                        SUBSCRIPTION -> router.navigateTo(Screens.ProfileSubscriptionScreen)
                        GROUP_SUBSCRIPTION -> router.navigateTo(Screens.ProfileGroupSubscriptionScreen)
                    }
                })
        )

    /**
     * Each show/hide pair wraps a request, and the bank variants make the same view calls as the
     * card ones.
     */
    private fun showProgressOnSubscribe() {
        viewState.showProgress()
        viewState.disableContinueButton()
    }

    private fun hideProgressAfterTerminate() {
        viewState.hideProgress()
        viewState.enableContinueButton()
    }

    private fun showBankProgressOnSubscribe() {
        viewState.showProgress()
        viewState.disableContinueButton()
    }

    private fun hideBankProgress() {
        viewState.hideProgress()
        viewState.enableContinueButton()
    }
}
