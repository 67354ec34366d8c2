/*
 * Drives the add/edit vehicle screen, where a null vehicleId means create mode and a non-null one
 * means edit mode, and most actions branch on that. Moxy calls onFirstViewAttach, which runs
 * initView to fill the fields, title, description, subscription list, info icon and parameter
 * lists. Each Rx call is registered with addDisposable on compositeDisposable, and the save,
 * load-subscriptions and delete calls show progress while they run. Failures are passed to
 * handleError through the small handler classes. The subscriptionId field must be set by
 * onReplaceVehicle before onRemoveFromSubscription uses it.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting

import app.parking.SubscriptionVehicleManager
import app.parking.view.VehicleEditView

import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy

import moxy.InjectViewState

@InjectViewState
class AddVehiclePresenter(
    private val vehicleModel: SubscriptionVehicleManager,
    private val showSubscriptions: Boolean,
    private val vehicleId: Int?
) : RxBasePresenter<VehicleEditView>() {

    /**
     * Holds the subscription chosen in onReplaceVehicle. It stays -1 until that method runs, so an
     * earlier onRemoveFromSubscription passes -1.
     */
    private var subscriptionId = -1L

    /**
     * Orders subscriptions by how many vehicles they hold, smallest first. compareValues puts null
     * before any number, and sortedWith keeps equal items in their order, so sizes [3, null, 1]
     * become [null, 1, 3].
     */
    private fun sortSubscriptions(subscriptions: List<Subscription>): List<Subscription> {
        return subscriptions.sortedWith(Comparator { subscription1, subscription2 ->
            compareValues(subscription1.vehicles?.size, subscription2.vehicles?.size)
        })
    }

    /**
     * Stores the id first so a later removal targets this subscription. If loading fails,
     * EmptyErrorConsumer ignores the error and no dialog opens.
     */
    fun onReplaceVehicle(subsId: Long) {
        this.subscriptionId = subsId
        addDisposable(compositeDisposable, vehicleModel.getSubscriptionVehicles(subsId)
            .subscribeBy(
                onSuccess = { vehicles ->
                    viewState.openReplaceVehicleDialog(vehicles)
                },
                onError = EmptyErrorConsumer
            ))
    }

    /**
     * In edit mode the make field opens the delete dialog instead of the make picker. The state,
     * type and color handlers follow the same rule.
     */
    fun onMakeClicked() {
        if (vehicleId != null) viewState.showDeleteDialog()
        else viewState.navigateToMakeSelection()
    }

    /**
     * On failure the view is still called with null params and the same position, so it always
     * gets one setMake call.
     */
    fun loadMake(position: Int) {
        addDisposable(compositeDisposable, vehicleModel.getVehicleParams()
            .subscribeBy(
                onSuccess = { vehicleParams ->
                    viewState.setMake(vehicleParams, position)
                },
                onError = {
                    viewState.setMake(null, position)
                }
            ))
    }

    fun onStateClicked() {
        if (vehicleId != null) viewState.showDeleteDialog()
        else viewState.navigateToStateSelection()
    }

    /**
     * Here position is passed to getState itself, unlike the other loaders, which fetch all params
     * and pass position to the view.
     */
    fun loadState(position: Int) {
        addDisposable(compositeDisposable, vehicleModel.getState(position)
            .subscribeBy(
                onSuccess = { state ->
                    viewState.setState(state)
                },
                onError = {
                    viewState.setState(null)
                }
            ))
    }

    fun onSubsListRequested() {
        initSubsList()
    }

    fun onTypeClicked() {
        if (vehicleId != null) viewState.showDeleteDialog()
        else viewState.navigateToTypeSelection()
    }

    fun loadType(position: Int) {
        addDisposable(compositeDisposable, vehicleModel.getVehicleParams()
            .subscribeBy(
                onSuccess = { vehicleParams ->
                    viewState.setType(vehicleParams, position)
                },
                onError = {
                    viewState.setType(null, position)
                }
            ))
    }

    /**
     * Runs synchronously, not through Rx. The returned list is copied into a mutable list before
     * it is shown.
     */
    fun onRemoveFromSubscription(subscriptionIndex: Int) {
        viewState.showSubsList(
            vehicleModel.removeVehicleFromSubscription(
                subscriptionId,
                subscriptionIndex,
                vehicleId
            ).toMutableList()
        )
    }

    @VisibleForTesting
    fun createVehicle(newVehicle: Vehicle) {
        // The created vehicle is reduced to its id, which is what the view receives. Progress is
        // hidden after success or error.
        val disposable = vehicleModel.addVehicle(newVehicle)
            .map { it.vehicleId }
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    viewState.setVehicleResponse(it)
                },
                onError = CreateErrorHandler(this)
            )
        addDisposable(compositeDisposable, disposable)
    }

    @VisibleForTesting
    fun updateVehicle(newVehicle: Vehicle) {
        // Edits the stored vehicle in place. Only make, color, type and subscriptionIds are
        // copied, so the license plate and other fields of newVehicle are ignored. If no vehicle
        // is found, nothing runs and the view gets no response.
        val vehicleToUpdate = vehicleModel.findVehicle(vehicleId)
        if (vehicleToUpdate != null) {
            vehicleToUpdate.make = newVehicle.make
            vehicleToUpdate.color = newVehicle.color
            vehicleToUpdate.type = newVehicle.type
            vehicleToUpdate.subscriptionIds = newVehicle.subscriptionIds
            // The update yields no value, so onComplete reports the id of the vehicle that was
            // edited.
            val disposable = vehicleModel.updateVehicle(vehicleToUpdate)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                    onComplete = {
                        viewState.setVehicleResponse(vehicleToUpdate.vehicleId)
                    },
                    onError = UpdateErrorHandler(this)
                )
            addDisposable(compositeDisposable, disposable)
        }
    }

    fun saveVehicle(vehicle: Vehicle) {
        if (vehicleId != null) updateVehicle(vehicle)
        else createVehicle(vehicle)
    }

    @VisibleForTesting
    fun updateInfoIcon() {
        if (vehicleId != null) viewState.showInfoIcon()
        else viewState.hideInfoIcon()
    }

    @VisibleForTesting
    fun initSubsList() {
        // When subscriptions are turned off, the list is hidden and no load is started.
        if (showSubscriptions) {
            viewState.initSubsList(vehicleId)
            loadSubscriptions()
        } else viewState.hideSubsList()
    }

    @VisibleForTesting
    fun updateTitle() {
        if (vehicleId != null) viewState.showEditTitle()
        else viewState.showNewTitle()
    }

    @VisibleForTesting
    fun updateDescription() {
        if (vehicleId != null) {
            viewState.disableLicensePlate()
            viewState.setUpdateVehicleDescription()
        } else {
            viewState.setNewVehicleDescription()
        }
    }

    /**
     * Moxy calls this only for the first view attached to this presenter, so initView runs once
     * per presenter instance.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initView()
    }

    @VisibleForTesting
    fun loadVehicleParams() {
        addDisposable(compositeDisposable, vehicleModel.getVehicleParams()
            .subscribeBy(
                onSuccess = { vehicleParams ->
                    viewState.setVehicleParams(vehicleParams)
                },
                onError = VehicleParamsErrorHandler(this)
            ))
    }

    @VisibleForTesting
    fun loadSubscriptions() {
        // Sorting happens inside the chain, before the view sees the list. An empty result hides
        // the list instead of showing an empty one.
        val disposable = vehicleModel.loadSubscriptions()
            .map { sortSubscriptions(it) }
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { subscriptions ->
                    if (subscriptions.isEmpty()) viewState.hideSubsList()
                    else viewState.showSubsList(subscriptions.toMutableList())
                },
                onError = SubscriptionsErrorHandler(this)
            )
        addDisposable(compositeDisposable, disposable)
    }

    @VisibleForTesting
    fun initView() {
        // Fields are filled only when a stored vehicle matches vehicleId. In create mode the
        // lookup gets null.
        vehicleModel.findVehicle(vehicleId)?.let { viewState.fillFields(it) }
        updateTitle()
        updateDescription()
        initSubsList()
        updateInfoIcon()
        loadVehicleParams()
    }

    fun onColorClicked() {
        if (vehicleId != null) viewState.showDeleteDialog()
        else viewState.navigateToColorSelection()
    }

    fun loadColor(position: Int) {
        addDisposable(compositeDisposable, vehicleModel.getVehicleParams()
            .subscribeBy(
                onSuccess = { vehicleParams ->
                    viewState.setColor(vehicleParams, position)
                },
                onError = {
                    viewState.setColor(null, position)
                }
            ))
    }

    /**
     * Does nothing if the vehicle can't be found. On success it reports the deleted vehicle's id
     * through the same setVehicleResponse used for saves.
     */
    fun onDeleteConfirmed() {
        val vehicle = vehicleModel.findVehicle(vehicleId)
        if (vehicle != null) {
            addDisposable(compositeDisposable, vehicleModel.deleteVehicle(vehicle)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                    onSuccess = { viewState.setVehicleResponse(vehicle.vehicleId) },
                    onError = DeleteErrorHandler(this)
                ))
        }
    }
}
