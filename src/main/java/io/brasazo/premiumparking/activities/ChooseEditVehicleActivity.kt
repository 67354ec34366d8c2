/*
 * Lets the user pick one vehicle from a list supplied by the caller, or add a new one, and returns
 * the chosen vehicle's id as the activity result. A companion startActivity overload puts the
 * vehicles into the intent, and the presenter is built from that list and drives the screen
 * through the VacantVehiclesView callbacks. A row tap goes to the presenter by position. The
 * presenter answers through setVehicleResponse, which finishes the screen with RESULT_OK and an
 * Int extra "vehicle". A vehicle created in AddVehicleActivity is passed back to the caller the
 * same way.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.adapters.VehicleSpinnerAdapter
import app.mvp.provideMoxyPresenter
import app.parking.view.VacantVehiclesView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.FragmentChooseVacantVehicleBinding
import io.brasazo.premiumparking.mvp.presenters.ChooseEditVehiclePresenter

class ChooseEditVehicleActivity : BaseMvpAppCompatActivityWithBackIcon(), VacantVehiclesView {
    /**
     * The presenter gets the parcelable list from the launching intent, or an empty list when the
     * extra or the extras bundle is missing.
     */
    private val presenter: ChooseEditVehiclePresenter by provideMoxyPresenter {
        intent?.extras?.getParcelableArrayList<Vehicle>(ARG_VEHICLES_LIST) ?: emptyList()
    }
    /**
     * Binds to the content view that already exists, so it can be used only after setContentView
     * in onCreate.
     */
    private val binding by viewBinding(FragmentChooseVacantVehicleBinding::class.java, CreateMethod.BIND)
    private var vehiclesAdapter: VehicleSpinnerAdapter? = null

    companion object {
        private const val ARG_VEHICLES_LIST = "vehicles"

        /**
         * The result reaches the launching activity's onActivityResult under requestCode, which is
         * 6945 unless overridden, with the chosen id in the Int extra "vehicle". The fragment
         * overload below does the same but delivers the result to the fragment.
         */
        fun startActivity(
            activity: Activity,
            vehicles: ArrayList<Vehicle>,
            requestCode: Int = 6945
        ) {
            val startActivityOptions = ActivityOptions.makeCustomAnimation(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )

            activity.startActivityForResult(
                Intent(activity, ChooseEditVehicleActivity::class.java)
                    .apply {
                        putParcelableArrayListExtra(ARG_VEHICLES_LIST, vehicles)
                    },
                requestCode,
                startActivityOptions.toBundle()
            )
        }

        fun startActivity(
            fragment: Fragment,
            vehicles: ArrayList<Vehicle>,
            requestCode: Int = 6945
        ) {
            val startActivityOptions = ActivityOptions.makeCustomAnimation(
                fragment.context,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )

            fragment.startActivityForResult(
                Intent(fragment.context, ChooseEditVehicleActivity::class.java)
                    .apply {
                        putParcelableArrayListExtra(ARG_VEHICLES_LIST, vehicles)
                    },
                requestCode,
                startActivityOptions.toBundle()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be in place before initOnClickListeners reads binding.
        setContentView(R.layout.fragment_choose_vacant_vehicle)
        initOnClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_new, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_new -> {
                presenter.openAddVehicle()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the reverse of the enter_from_right/exit_to_left animation used at launch.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun showVacantVehiclesList(vehicles: List<Vehicle>) {
        vehiclesAdapter = VehicleSpinnerAdapter(vehicles)
        binding.lvVehicles.adapter = vehiclesAdapter
    }

    override fun setVehicleResponse(vehicle: Vehicle) {
        setVehicleResult(vehicle.vehicleId)
    }

    private fun initOnClickListeners() {
        // Only the row position is passed, so it refers to the list last given to
        // showVacantVehiclesList.
        binding.lvVehicles.setOnItemClickListener { _, _, position, _ ->
            presenter.onVehicleClicked(position)
        }
    }

    private fun setVehicleResult(vehicleId: Int) {
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra("vehicle", vehicleId)
        )
        // Unlike onBackPressed, this path overrides no exit animation.
        finish()
    }

    override fun navigateToAddNewVehicleScreen() {
        AddVehicleActivity.openAddVehicleScreenForResult(
            this,
            6945
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return that carries data is relayed. A cancel from the add screen
        // leaves this list open.
        if (requestCode == 6945
            && resultCode == RESULT_OK
            && data != null
        ) {
            // Bundle.getInt gives 0 for an absent key, so this is null only when the result has no
            // extras bundle. For example, extras without "vehicle" are forwarded as id 0.
            val selectedVehicle = data.extras?.getInt("vehicle")

            if (selectedVehicle != null) {
                setVehicleResult(selectedVehicle)
            }
        }
    }
}
