package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import androidx.annotation.VisibleForTesting
import app.parking.SubscriptionVehiclesInteractor
import app.parking.view.VehicleSelectionView
import io.brasazo.premiumparking.api.models.FakeAddVehicleLater
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Presenter for picking vehicles. Its Goal decides how many may be selected (1 or 3), which header
 * shows, and how the confirmed selection is returned.
 */
@InjectViewState
class ChangeVehiclesPresenter(
    private val changeVehiclesModel: SubscriptionVehiclesInteractor,
    private val goal: Goal
) : RxBasePresenter<VehicleSelectionView>() {

    enum class Goal {
        BUY_SES, // buy a "Pay for session"
        BUY_RES, // buy a "Reservation"
        BUY_SUB, // buy a "Subscription"
        CHANGE_SUB, // change vehicles for client's active "Subscription"
        CHANGE_RES // change vehicles for client's active "Reservation"
    }

    /**
     * This label tags every analytics event sent from this screen, so each goal is reported
     * separately.
     */
    private val analyticsEventName: String
        get() = when (goal) {
            Goal.BUY_SES -> "session"
            Goal.BUY_RES -> "reservation"
            Goal.BUY_SUB -> "subscription"
            Goal.CHANGE_SUB -> "subscription_receipt"
            Goal.CHANGE_RES -> "reservation_receipt"
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // update header
        updateHeader()

        // load client vehicles
        loadVehicles()

        // for an existing subscription, navigate to contact info screen if the profile is incomplete
        scheduleNavigateToContactInfo()

        // track change vehicles opened event
        trackScreenView()
    }

    fun onAddVehicle(currentSelectedVehicles: ArrayList<Vehicle>?) {
        // keep the model in sync with the view's current selection
        currentSelectedVehicles?.let { changeVehiclesModel.selectedVehicles = it }

        val maximum = getMaximumVehicles()
        // Single-vehicle goals skip the cap, so the add screen always opens for them. With a cap
        // of 3, having 3 selected already shows the warning instead.
        if (maximum != 1 && changeVehiclesModel.selectedVehicles.size >= maximum) {
            viewState.showMaxVehiclesWarning()
        } else {
            // track vehicle add begin event
            AnalyticsTracker.trackVehicleAddBegin(analyticsEventName)
            viewState.navigateToAddVehicleScreen()
        }
    }

    fun onVehiclesConfirmed(lastSelectedVehicles: ArrayList<Vehicle>) {
        when (goal) {
            Goal.BUY_SES, Goal.BUY_RES, Goal.CHANGE_RES -> {
                // return back to parent's activity or popup vehicles selection dialog
                viewState.setSingleVehicleResult(if (lastSelectedVehicles.isNotEmpty()) lastSelectedVehicles[0].vehicleId else -1)
                viewState.navigateBack()
            }
            Goal.BUY_SUB -> {
                // return back to parent's activity or popup vehicles selection dialog
                viewState.setVehiclesResult(lastSelectedVehicles)
                viewState.navigateBack()
            }
            Goal.CHANGE_SUB -> confirmSelection(lastSelectedVehicles)
        }
    }

    fun returnSelectedVehicles() {
        viewState.setVehiclesResult(changeVehiclesModel.selectedVehicles)
        viewState.navigateBack()
    }

    fun clearVehicleSelection() {
        // The progress dialog is hidden after both completion and error. The empty result is
        // returned only on completion.
        addDisposable(compositeDisposable, changeVehiclesModel.clearSubscriptionVehicles()
                .doOnSubscribe { viewState.showProgressDialog() }
                .doAfterTerminate { viewState.hideProgressDialog() }
                .subscribeBy(
                    onComplete = {
                        viewState.setVehiclesResult(arrayListOf())
                        viewState.navigateBack()
                    },
                    onError = this::handleError))
    }

    fun selectVehicleById(id: Int) {
        // track vehicle add complete event
        AnalyticsTracker.trackVehicleAddComplete(analyticsEventName)

        // select new added vehicle
        val newVehicle = changeVehiclesModel.getVehicle(id)
        if (newVehicle != null) {
            // An id that the local list doesn't know triggers a full reload instead of a
            // selection.
            viewState.addNewVehicleAndSelect(newVehicle)
        } else {
            // if for some reason a vehicle couldn't be matched to the known local list of vehicles, reload
            loadVehicles()
        }
    }

    private fun getMaximumVehicles(): Int = when (goal) {
        Goal.BUY_RES, Goal.BUY_SES, Goal.CHANGE_RES -> 1
        Goal.BUY_SUB, Goal.CHANGE_SUB -> 3
    }

    fun goBack() {
        viewState.navigateBack()
    }

    @VisibleForTesting
    fun trackScreenView() {
        AnalyticsTracker.trackChangeVehicleOpened(analyticsEventName)
    }

    @VisibleForTesting
    fun updateHeader() {
        // If the subscription can't be loaded, both title and description stay hidden for every
        // goal.
        addDisposable(compositeDisposable, changeVehiclesModel.getSubscription()
                .subscribeBy(
                        onError = {
                            viewState.hideTitle()
                            viewState.hideDescription()
                        },

                        onSuccess = { subscription ->
                            when (goal) {
                                Goal.BUY_RES,
                                Goal.BUY_SES,
                                Goal.CHANGE_RES -> {
                                    viewState.hideTitle()
                                    viewState.hideDescription()
                                }
                                Goal.BUY_SUB -> {
                                    viewState.hideTitle()
                                    viewState.showDescription()
                                }
                                Goal.CHANGE_SUB -> {
                                    viewState.showTitle(subscription.reoccurringRateName.orEmpty(), subscription.locationName.orEmpty())
                                    viewState.showDescription()
                                }
                            }
                        }))
    }

    @VisibleForTesting
    fun loadVehicles() {

        addDisposable(compositeDisposable, changeVehiclesModel.loadVehicles()
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onError = this::handleError,

                        onSuccess = { vehicles: ArrayList<Vehicle> ->


                            // check if fake vehicle should present and add it
                            if (goal == Goal.BUY_RES) {
                                val firstVehicle = vehicles.first()

                                // The "add vehicle later" entry is appended only when the first
                                // vehicle's plate is not "?" and the model is not editable.
                                if (firstVehicle.licensePlate != "?" && !changeVehiclesModel.isEditable()) {
                                    vehicles.add(FakeAddVehicleLater())
                                }
                            }

                            viewState.updateVehicles(vehicles, changeVehiclesModel.selectedVehicles, getMaximumVehicles())
                        }))
    }

    private fun confirmSelection(lastSelectedVehicles: ArrayList<Vehicle>) {
        // check whether the selection differs from the previous one
        if (hasSelectionChanged(lastSelectedVehicles, changeVehiclesModel.getOldSelectedVehicles())) {
            // Checked only after a change is confirmed, so clearing an already empty selection
            // just navigates back.
            if (isAllVehiclesDeselected(lastSelectedVehicles, changeVehiclesModel.getOldSelectedVehicles())) {
                // all vehicles deselected, confirm if subscription should be made inactive
                viewState.showActionMakeSubscriptionInactiveDialog()
            } else {
                // show confirmation dialog, that selected vehicles will replace previous ones
                viewState.showConfirmSelectedVehiclesDialog(lastSelectedVehicles, changeVehiclesModel.getSubscriptionId())
            }
        } else {
            // nothing changed, make dismiss dialog
            viewState.navigateBack()
        }
    }

    // For an existing subscription, ask for contact info when the profile is incomplete
    private fun scheduleNavigateToContactInfo() {
        // Ids of zero or below mean there is no existing subscription, so the profile check is
        // skipped.
        if (changeVehiclesModel.getSubscriptionId() <= 0)
            return

        // The result arrives on the main thread 700 ms after the profile check, and only then may
        // the view navigate.
        addDisposable(compositeDisposable, changeVehiclesModel.hasCompleteProfile()
                .delay(700, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber.Forest::e,

                        onSuccess = { b ->
                            if (!b) {
                                viewState.navigateToContactInfoScreen()
                            }
                        }))
    }

    @VisibleForTesting
    fun isAllVehiclesDeselected(lastSelectedVehicles: List<Vehicle>, oldSelectedVehicles: List<Vehicle>) =
            oldSelectedVehicles.isNotEmpty() && lastSelectedVehicles.isEmpty()

    @VisibleForTesting
    fun hasSelectionChanged(newSelectedVehicles: List<Vehicle>, oldSelectedVehicles: List<Vehicle>) =
            !newSelectedVehicles.containsAll(oldSelectedVehicles) || !oldSelectedVehicles.containsAll(newSelectedVehicles)
}
