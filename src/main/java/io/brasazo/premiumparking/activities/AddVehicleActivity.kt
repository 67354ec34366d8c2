/*
 * Shows a form for creating or editing a vehicle and forwards user actions to the presenter. It
 * reads intent extras into the presenter's parameters, sends form clicks to the presenter, and
 * draws whatever the presenter requests through the VehicleEditView callbacks. Picking a state,
 * make, type or color opens a separate screen for a result, and the returned position goes to the
 * matching presenter load method. Saving takes the vehicle from the form, attaches the
 * subscription ids selected in the list, and hands it to the presenter. setVehicleResponse returns
 * the vehicle id to the caller and closes the screen, while the companion launchers store the back
 * animations in shared static fields that onBackPressed reads.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import app.mvp.provideMoxyPresenter
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.AnimRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.adapters.SubscriptionAdapter
import app.dialogs.ReplaceVehicleDialog
import app.dialogs.DialogHelper
import app.extensions.hideView
import app.params.AddVehicleParams
import analytics.KeyboardUtils
import app.parking.view.VehicleEditView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.room.entity.State
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import io.brasazo.premiumparking.databinding.ActivityAddVehicleBinding
import io.brasazo.premiumparking.mvp.presenters.AddVehiclePresenter
import java.util.ArrayList

class AddVehicleActivity : BaseMvpAppCompatActivityWithBackIcon(), VehicleEditView {

    /**
     * CreateMethod.BIND binds to the layout that is already set as the content view, so binding
     * must not be read before setContentView runs in onCreate.
     */
    private val binding: ActivityAddVehicleBinding by viewBinding(CreateMethod.BIND)

    private val presenter by provideMoxyPresenter<AddVehicleParams, AddVehiclePresenter> {
        // A missing SHOW_SUBSCRIPTIONS extra gives false. A missing VEHICLE_ID makes getInt return
        // 0, which takeIf turns into null. openAddVehicleScreenFromFragment puts no extras at all,
        // so extras is null and both fallbacks apply: no subscription list and no vehicle id.
        AddVehicleParams(
            intent.extras?.getBoolean(IntentExtras.SHOW_SUBSCRIPTIONS, false) ?: false,
            // a vehicle id of 0 means a new vehicle
            intent.extras?.getInt(IntentExtras.VEHICLE_ID)?.takeIf { it != 0 }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_vehicle)
        // Listeners are attached only after setContentView, because they reach the form through
        // binding.
        initListeners()
        // Set with the screen, so the Replace of a dialog re-created with this screen still reaches it.
        ReplaceVehicleDialog.setOnPositiveClick(supportFragmentManager, this) { position ->
            presenter.onRemoveFromSubscription(position)
        }
    }

    /**
     * The activity does no navigation itself on these clicks; each tap on a form field is only
     * reported to the presenter.
     */
    private fun initListeners() {
        with(binding.vehicleView) {
            setStateClickListener { presenter.onStateClicked() }
            setMakeClickListener { presenter.onMakeClicked() }
            setTypeClickListener { presenter.onTypeClicked() }
            setColorClickListener { presenter.onColorClicked() }
        }
    }

    /**
     * After this call, tapping the plate field triggers the same presenter action as tapping the
     * state field.
     */
    override fun disableLicensePlate() {
        with(binding.vehicleView) {
            setPlateClickAction { presenter.onStateClicked() }
        }
    }

    override fun fillFields(vehicle: Vehicle?) {
        // A null vehicle returns early and leaves the form as it is.
        binding.vehicleView.setFields(vehicle ?: return)
    }

    override fun hideInfoIcon() {
        binding.vehicleView.setStateClearIcon(false)
    }

    override fun hideProgress() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun hideSubsList() {
        binding.groupSubsList.hideView()
    }

    /**
     * The adapter stays null until initSubsList runs. Until then, showSubsList does nothing and a
     * saved vehicle gets null subscription ids.
     */
    private var adapter: SubscriptionAdapter? = null
    override fun initSubsList(planPricePeriod: Int?) {
        // The list starts empty, and showSubsList fills it later. A tap on a subscription's
        // replace action sends that subscription's id to the presenter.
        adapter = SubscriptionAdapter(ArrayList(0), planPricePeriod) { subscriptionId ->
            presenter.onReplaceVehicle(subscriptionId)
        }
        with(binding.rvSubscriptions) {
            isNestedScrollingEnabled = false
            // The qualified this is needed because a plain adapter inside with(rvSubscriptions)
            // would refer to the RecyclerView's own property.
            adapter = this@AddVehicleActivity.adapter
        }
    }

    override fun navigateToColorSelection() {
        VehicleColorActivity.startActivity(this, REQUEST_CODE_COLOR)
    }

    override fun navigateToMakeSelection() {
        VehicleMakeActivity.startActivity(this, REQUEST_CODE_MAKE)
    }

    override fun navigateToStateSelection() {
        VehicleStateActivity.startActivity(this, REQUEST_CODE_STATE)
    }

    override fun navigateToTypeSelection() {
        VehicleTypeActivity.startActivity(this, REQUEST_CODE_TYPE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick is ignored, so the form keeps its previous selection.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_STATE -> {
                // If the result carries extras but no position key, the presenter receives -1. If
                // data or its extras are null, no load method is called.
                data
                    ?.extras
                    ?.getInt(IntentExtras.STATE_POSITION, -1)
                    ?.let(presenter::loadState)
            }
            REQUEST_CODE_MAKE -> {
                data
                    ?.extras
                    ?.getInt(IntentExtras.MAKE_POSITION, -1)
                    ?.let(presenter::loadMake)
            }
            REQUEST_CODE_TYPE -> {
                data
                    ?.extras
                    ?.getInt(IntentExtras.TYPE_POSITION, -1)
                    ?.let(presenter::loadType)
            }
            REQUEST_CODE_COLOR -> {
                data
                    ?.extras
                    ?.getInt(IntentExtras.COLOR_POSITION, -1)
                    ?.let(presenter::loadColor)
            }
            // A successful delete result only asks the presenter to reload the subscription list.
            REQUEST_CODE_DELETE -> {
                presenter.onSubsListRequested()
            }
            else -> Unit
        }
    }

    //region menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_vehicle, menu)
        // Returning true makes the menu with the add action visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            // The form passes the built vehicle to this callback. subscriptionIds comes from the
            // adapter's selection and is null when initSubsList never ran.
            binding.vehicleView.submitVehicle { newVehicle ->
                newVehicle.subscriptionIds = adapter?.getSelectedIds()
                presenter.saveVehicle(newVehicle)
            }
        }
        // Every item, including action_add, still reaches the base class handler.
        return super.onOptionsItemSelected(item)
    }

    //endregion

    override fun onBackPressed() {
        // The keyboard is hidden and the transition is overridden after super has already finished
        // the screen.
        super.onBackPressed()
        KeyboardUtils.hideKeyboard(binding.vehicleView)
        // Both animations must be set for the override to apply. They are static, so they hold
        // whatever the most recently called launcher stored.
        enterTransitionBack?.let { enter ->
            exitTransitionBack?.let { exit ->
                overridePendingTransition(enter, exit)
            }
        }
    }

    override fun openReplaceVehicleDialog(vehicles: ArrayList<Vehicle>) {
        // The dialog's confirm click is handled by the listener registered in onCreate, which
        // passes the chosen position to onRemoveFromSubscription.
        ReplaceVehicleDialog.newInstance(supportFragmentManager, vehicles)
    }

    override fun setColor(params: VehicleParams?, colorPosition: Int) {
        binding.vehicleView.selectColor(params, colorPosition)
    }

    override fun setMake(params: VehicleParams?, makePosition: Int) {
        binding.vehicleView.selectMake(params, makePosition)
    }

    override fun setNewVehicleDescription() {
        binding.tvDescription.text = getString(R.string.msg_vehicle_screen)
    }

    override fun setState(state: State?) {
        binding.vehicleView.setState(state)
    }

    override fun setType(params: VehicleParams?, typePosition: Int) {
        binding.vehicleView.selectType(params, typePosition)
    }

    override fun setUpdateVehicleDescription() {
        binding.tvDescription.text = getString(R.string.msg_vehicle_screen_short)
    }

    override fun setVehicleParams(vehicleParams: VehicleParams?) {
        binding.vehicleView.setAutoCompleteFields(vehicleParams ?: return)
    }

    override fun setVehicleResponse(vehicleId: Int) {
        // The caller receives RESULT_OK with the saved vehicle's id under the VEHICLE key.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(IntentExtras.VEHICLE, vehicleId)
        })
        finish()
    }

    /**
     * Only the positive button reaches the presenter; Not now just dismisses the dialog.
     */
    override fun showDeleteDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.title_delete_dialog)
            setMessage(R.string.msg_disable_license_plate)
            setNegativeButton(R.string.not_now) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(R.string.delete) { _, _ ->
                presenter.onDeleteConfirmed()
            }
        }.show()
    }

    override fun showEditTitle() {
        supportActionBar?.title = getString(R.string.edit_vehicle)
    }

    override fun showInfoIcon() {
        binding.vehicleView.setStateClearIcon(true)
    }

    override fun showNetworkError() {
        Snackbar
            .make(findViewById(android.R.id.content), R.string.you_are_offline_try_again, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun showNewTitle() {
        supportActionBar?.title = getString(R.string.new_vehicle)
    }

    override fun showParsedError(parsedError: String) {
        Snackbar
            .make(findViewById(android.R.id.content), parsedError, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun showProgress() {
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.please_wait_dots)
    }

    override fun showSubsList(subscriptions: MutableList<Subscription>?) {
        // Without an initialised adapter, nothing happens and the group stays hidden. A null list
        // is shown as an empty one, but the group is still made visible.
        adapter?.let { adapter ->
            with(adapter) {
                setSubscriptions(subscriptions.orEmpty())
                notifyDataSetChanged()
            }
            binding.groupSubsList.visibility = View.VISIBLE
        }
    }

    override fun showUnhandledError() {
        Snackbar
            .make(findViewById(android.R.id.content), R.string.something_wrong, Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * The position keys read in onActivityResult must match the keys under which the picker
     * screens put their results.
     */
    private object IntentExtras {
        const val SHOW_SUBSCRIPTIONS: String = "show_subscriptions"
        const val VEHICLE: String = "vehicle"
        const val VEHICLE_ID: String = "vehicleID"
        const val STATE_POSITION = "extra_state_position"
        const val MAKE_POSITION = "extra_make_position"
        const val TYPE_POSITION = "extra_type_position"
        const val COLOR_POSITION = "extra_color_position"
    }

    companion object {

        private const val REQUEST_CODE_DELETE: Int = 621

        /**
         * Add requests use a caller-chosen code that defaults to this value. Update requests
         * always use the fixed code below, so callers can tell the two results apart.
         */
        private const val REQUEST_CODE_ADD_VEHICLE = 6941
        private const val REQUEST_CODE_ADD_VEHICLE_FOR_UPDATE = 6942
        /**
         * These codes connect each picker launch to its branch in onActivityResult.
         */
        private const val REQUEST_CODE_STATE = 50
        private const val REQUEST_CODE_MAKE = 60
        private const val REQUEST_CODE_TYPE = 70
        private const val REQUEST_CODE_COLOR = 80

        /**
         * These fields are shared by every instance of the screen and are overwritten on each
         * launch. onBackPressed uses them to reverse the opening animation.
         */
        var enterTransitionBack: Int? = null
        var exitTransitionBack: Int? = null

        fun openAddVehicleScreenForResult(
            activity: Activity,
            requestCode: Int = REQUEST_CODE_ADD_VEHICLE,
            showSubsList: Boolean = false
        ) {
            // The screen slides in from the right, and the stored back pair below slides it out to
            // the right again.
            val options = ActivityOptions.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
            this.enterTransitionBack = R.anim.enter_from_left
            this.exitTransitionBack = R.anim.exit_to_right
            activity.startActivityForResult(Intent(activity, AddVehicleActivity::class.java).apply {
                putExtra(IntentExtras.SHOW_SUBSCRIPTIONS, showSubsList)
            }, requestCode, options.toBundle())
        }

        fun openAddVehicleScreenForUpdateVehicle(
            activity: Activity,
            vehicleId: Int,
            showSubsList: Boolean = false
        ) {
            val options = ActivityOptions.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
            this.enterTransitionBack = R.anim.enter_from_left
            this.exitTransitionBack = R.anim.exit_to_right
            activity.startActivityForResult(Intent(activity, AddVehicleActivity::class.java).apply {
                putExtra(IntentExtras.VEHICLE_ID, vehicleId)
                putExtra(IntentExtras.SHOW_SUBSCRIPTIONS, showSubsList)
            }, REQUEST_CODE_ADD_VEHICLE_FOR_UPDATE, options.toBundle())
        }

        /**
         * No extras are sent, so the screen opens for a new vehicle without a subscription list.
         * It slides up on open and uses the caller's animations, or no_change and exit_to_bottom
         * by default, when going back.
         */
        fun openAddVehicleScreenFromFragment(
            fragment: Fragment,
            requestCode: Int,
            @AnimRes enterAnim: Int = R.anim.no_change,
            @AnimRes exitAnim: Int = R.anim.exit_to_bottom
        ) {
            val options = ActivityOptions.makeCustomAnimation(
                fragment.context,
                R.anim.slide_up_info,
                R.anim.no_change
            )
            // These values replace any back animations stored by an earlier launch.
            this.enterTransitionBack = enterAnim
            this.exitTransitionBack = exitAnim
            fragment.startActivityForResult(
                Intent(fragment.context, AddVehicleActivity::class.java),
                requestCode,
                options.toBundle()
            )
        }
    }
}
