/*
 * Presenter for a screen that binds vehicles to a product subscription, backed by the
 * SubscriptionVehicles and ProductManager models. On first attach it loads the saved vehicles,
 * runs a delayed profile check and loads vehicle parameters. Confirming or selecting vehicles
 * first passes the profile check, then runs a save with a progress indicator. After a successful
 * save it opens the receipt only if loadProduct has already stored a subscriptionId on the model.
 * Every subscription goes into compositeDisposable.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import app.parking.ProductManager
import app.parking.SubscriptionVehicles
import moxy.InjectViewState
import app.parking.view.ConfirmProductVehicleView

@InjectViewState
class ConfirmProductVehiclePresenter(
    private val model: SubscriptionVehicles,
    private val productModel: ProductManager
) : RxBasePresenter<ConfirmProductVehicleView>() {

    companion object {
        /**
         * Caps how many vehicles are passed as disabledVehicles: with 5 vehicles the first 3 are
         * passed, and with 2 vehicles both are.
         */
        private const val MAX_VEHICLES_COUNT = 3
        private const val SUBSCRIPTION_DELAY_MILLIS = 700L
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadVehicles()
        // Called without an action, so this only sends the user to the contact info screen when
        // the profile check returns false.
        subscribeWithDelay(delay = SUBSCRIPTION_DELAY_MILLIS)
        loadVehicleParams()
    }

    /**
     * Runs [action] after [delay] if the user's contact info is filled in,
     * otherwise opens the contact info screen.
     */
    private fun subscribeWithDelay(delay: Long = 0L, action: () -> Unit = {}) {
        // If the profile check fails, the error is handled and neither the action nor the
        // navigation runs.
        addDisposable(
            compositeDisposable,
            model.checkProfile()
                .delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = ::handleError,
                    onSuccess = {
                        if (it) action() else viewState.navigateToContactInfoScreen()
                    }
                )
        )
    }

    private fun loadVehicles() {
        addDisposable(
            compositeDisposable,
            model.getVehicles()
                .subscribeBy(
                    onError = ::handleError,
                    onSuccess = { vehicles ->
                        if (vehicles.isNotEmpty()) {
                            // When saved vehicles exist, the list replaces the new-vehicle form
                            // and Continue is wired to confirm the selection.
                            viewState.showVehicleDescription()
                            viewState.hideNewVehicleContainer()
                            viewState.setVehicles(
                                vehicles = vehicles,
                                disabledVehicles = vehicles.subList(
                                    0,
                                    vehicles.size.coerceAtMost(MAX_VEHICLES_COUNT)
                                )
                            )
                            viewState.setContinueForConfirmClickListener()
                        } else {
                            // With no saved vehicles, the list is hidden, the new-vehicle form is
                            // shown and Continue is wired for a new vehicle.
                            viewState.hideVehicleDescription()
                            showNewVehicleContainer()
                            viewState.setContinueForNewVehicleClickListener()
                        }
                    }
                )
        )
    }

    private fun showNewVehicleContainer() {
        viewState.hideVehiclesList()
        viewState.showNewVehicleContainer()
    }

    /**
     * Progress is shown on subscribe and hidden after either completion or error. The receipt
     * opens on completion only when subscriptionId is non-null; otherwise nothing navigates.
     */
    private fun subscribeCompletableWithProgress(completable: Completable) =
        completable.doOnSubscribe {
            viewState.showProgress()
        }.doAfterTerminate {
            viewState.hideProgress()
        }.subscribeBy(
            onError = ::handleError,
            onComplete = {
                model.subscriptionId?.let { viewState.navigateReceiptScreen(it.toLong()) }
            }
        )

    fun navigateBack() = viewState.navigateToBack()

    /**
     * Public and marked VisibleForTesting so tests can call it, while onFirstViewAttach also calls
     * it.
     */
    @VisibleForTesting
    fun loadVehicleParams() = addDisposable(
        compositeDisposable,
        model.getVehicleParams().subscribeBy(
            onError = ::handleError,
            onSuccess = { viewState.setVehicleParams(it) }
        )
    )

    fun loadProduct(productId: Int) = addDisposable(
        compositeDisposable,
        productModel.getProduct(productId).subscribeBy(
            onError = ::handleError,
            onSuccess = {
                model.subscriptionId = it.subscriptionId
                viewState.setRateName(productModel.getProductTitle(it))
                viewState.showAddress(it.location.address)
                viewState.showContinueButton()
            }
        )
    )

    fun navigateToAddVehicle() {
        viewState.navigateToAddVehicleScreen()
    }

    /**
     * Runs with no delay. An empty list shows the choose-vehicle error only after the profile
     * check passes, and an incomplete profile leads to contact info instead.
     */
    fun confirmVehicles(vehicles: ArrayList<Vehicle>) {
        subscribeWithDelay {
            if (vehicles.isNotEmpty()) addDisposable(
                compositeDisposable,
                subscribeCompletableWithProgress(model.updateSubscriptionVehicles(vehicles))
            ) else viewState.showChooseVehicleError()
        }
    }

    fun openStateSelection() {
        viewState.navigateToStateSelection()
    }

    /**
     * On failure the view receives null, so it can clear the shown state rather than keep an old
     * one.
     */
    fun loadState(stateId: Int) = addDisposable(
        compositeDisposable,
        model.getState(stateId)
            .subscribeBy(
                onError = { viewState.setState(null) },
                onSuccess = { viewState.setState(it) }
            )
    )

    fun loadNewVehicle(vehicleId: Int) = addDisposable(
        compositeDisposable,
        model.getVehicle(vehicleId)
            .subscribeBy(
                // load errors are ignored
                onError = { },
                onSuccess = { viewState.addNewVehicle(it) }
            )
    )

    /**
     * Hides the keyboard before the asynchronous profile check, so it closes even when the user is
     * sent to contact info instead of saving.
     */
    fun selectVehicle(vehicle: Vehicle) {
        viewState.hideKeyboard()
        subscribeWithDelay {
            addDisposable(
                compositeDisposable,
                subscribeCompletableWithProgress(model.sendVehicle(vehicle))
            )
        }
    }
}
