/*
 * Lists, edits, deletes and adds the profile's saved vehicles as a passive Moxy view. The
 * presenter decides what to show and calls back through the VehiclesView methods, while this
 * activity only toggles views, opens screens and forwards taps. Edit taps go straight to the
 * presenter, and delete taps go there only after a confirmation dialog. Both add and edit open
 * AddVehicleActivity, and any RESULT_OK coming back makes the presenter read the list again.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.adapters.VehicleAdapter2
import app.dialogs.DialogHelper
import app.extensions.contentView
import app.extensions.hideView
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.mvp.provideMoxyPresenter
import app.parking.view.VehiclesView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivityProfileVehiclesBinding
import io.brasazo.premiumparking.mvp.presenters.ProfileVehiclesPresenter

/**
 * The profile's saved vehicles: each can be edited or deleted, and new ones added. The add and
 * edit screens report back with RESULT_OK, and the list is then read again.
 */
class ProfileVehiclesActivity : BaseMvpAppCompatActivityWithBackIcon(), VehiclesView {

    private val presenter: ProfileVehiclesPresenter by provideMoxyPresenter()

    private val binding by viewBinding(ActivityProfileVehiclesBinding::class.java, CreateMethod.BIND)

    /**
     * The lambdas read presenter only when a row is tapped, so building the adapter at
     * construction does not touch the presenter early.
     */
    private val adapter = VehicleAdapter2(
        editLambda = { presenter.editVehicle(it) },
        deleteLambda = { confirmDelete(it) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_vehicles)
        supportActionBar?.title = getString(R.string.manage_saved_vehicles)
        binding.vehiclesRecyclerView.adapter = adapter
        binding.addVehicleButton.setOnClickListener { presenter.addVehicle() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload follows any successful result, whatever the request code, because both the add
        // and the edit screens report here.
        if (resultCode == Activity.RESULT_OK) presenter.reloadVehicles()
    }

    private fun confirmDelete(vehicle: Vehicle) {
        // Deletion happens only on the positive button; "not now" just dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.title_delete_dialog)
            .setMessage(R.string.msg_disable_license_plate)
            .setNegativeButton(R.string.not_now) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.delete) { _, _ -> presenter.removeVehicle(vehicle) }
            .show()
    }

    override fun showProgress() {
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.please_wait_dots)
    }

    override fun hideProgress() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun showVehicles(vehicles: List<Vehicle>) {
        // A new list is handed over each time, so the adapter never receives the very list
        // instance it already holds.
        adapter.submitList(vehicles.toMutableList())
        binding.vehiclesRecyclerView.showView()
    }

    override fun hideVehicles() {
        binding.vehiclesRecyclerView.hideView()
    }

    override fun showNoSavedVehicle() {
        binding.noVehicleGroup.showView()
    }

    override fun hideNoSavedVehicle() {
        binding.noVehicleGroup.hideView()
    }

    override fun navigateToAddNewVehicle() {
        // No request code is passed here, yet the result still reaches onActivityResult above,
        // which does not check the code.
        AddVehicleActivity.openAddVehicleScreenForResult(this)
    }

    override fun navigateToEditVehicle(vehicleId: Int) {
        // The edit screen is opened for the given id, and its RESULT_OK also triggers the reload.
        AddVehicleActivity.openAddVehicleScreenForUpdateVehicle(this, vehicleId)
    }

    override fun showNetworkError() {
        // All three error kinds end as snackbars on the content view, differing only in their
        // text.
        contentView.showErrorSnackbarRes(R.string.you_are_offline_try_again)
    }

    override fun showParsedError(parsedError: String) {
        contentView.showErrorSnackbar(parsedError)
    }

    override fun showUnhandledError() {
        contentView.showErrorSnackbarRes(R.string.something_wrong)
    }
}
