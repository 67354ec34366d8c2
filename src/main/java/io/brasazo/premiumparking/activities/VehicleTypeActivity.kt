/*
 * Lets the user pick a vehicle type from a searchable list and returns the chosen row's position
 * as an activity result. Types come from the vehicleTypes of the parameters that
 * fetchVehicleParams returns, loaded in a main-scope coroutine started from onCreate. The search
 * view built in onCreateOptionsMenu filters the adapter once it exists. A click sets RESULT_OK
 * with EXTRA_TYPE_POSITION and finishes. Companion startActivity methods open the screen for a
 * result from an activity or a fragment, and onDestroy cancels the scope.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.app.ActivityOptions
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import app.adapters.FilterStringAdapter
import app.parking.data.VehicleDao as VehicleRepository
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.databinding.ActivityVehicleTypeBinding
import analytics.ErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kodein.di.instance

class VehicleTypeActivity : BaseMvpAppCompatActivityWithBackIcon(), CoroutineScope by MainScope() {

    private val vehicleRepository: VehicleRepository by instance()

    /**
     * Failures while fetching vehicle params are caught here and reported through ErrorHandler for
     * this activity.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        ErrorHandler.showError(throwable, this)
    }

    private val binding: ActivityVehicleTypeBinding by viewBinding(CreateMethod.BIND)

    /**
     * Stays null until fetchVehicleParams returns; the query listener's safe calls make early
     * typing a no-op.
     */
    private var adapter: FilterStringAdapter? = null

    private fun initTypeList() {
        launch(handler) {
            // The type strings are shown as returned, without reformatting, so row order follows
            // the fetched list.
            val items = vehicleRepository.fetchVehicleParams().vehicleTypes
            adapter = FilterStringAdapter(items.toMutableList(), onItemClick = ::onItemClick)
            // Executes on the main thread via MainScope; by now onCreate has set the layout the
            // binding attaches to.
            binding.rvType.adapter = adapter
        }
    }

    private fun onItemClick(pos: Int) {
        // The position the adapter passes for the tapped row is returned under
        // EXTRA_TYPE_POSITION.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TYPE_POSITION, pos))
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reverses the slide_up_info entry animation so the screen exits downward.
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before initTypeList because the BIND delegate binds to this existing layout
        // rather than creating one.
        setContentView(R.layout.activity_vehicle_type)
        initTypeList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        (getSystemService(Context.SEARCH_SERVICE) as? SearchManager)?.let { searchManager ->
            menu.findItem(R.id.menu_search).actionView.run {
                // Casts the action view so the SearchView members below resolve; another view type
                // would throw.
                this as SearchView
                setSearchableInfo(searchManager.getSearchableInfo(componentName))
                queryHint = getString(R.string.search)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Every text change, empty or null included, re-filters the list.
                        adapter?.filter?.filter(newText); return true
                    }

                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Submitting just clears focus, since filtering already happened as the
                        // text changed.
                        clearFocus(); return true
                    }
                })
            }
        }
        // Returning true shows the menu whether or not a SearchManager was available.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending fetch so it cannot update views of a destroyed activity.
        coroutineContext.cancel()
    }

    companion object {

        /**
         * Results come back to the calling activity's onActivityResult with the given requestCode.
         */
        fun startActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, VehicleTypeActivity::class.java),
                requestCode,
                ActivityOptions.makeCustomAnimation(activity, R.anim.slide_up_info, R.anim.no_change).toBundle()
            )
        }

        fun startActivity(fragment: Fragment, requestCode: Int) {
            // Starts nothing when the fragment has no context, that is, when it is not attached.
            fragment.context?.let { activity ->
                fragment.startActivityForResult(
                    Intent(fragment.requireContext(), VehicleTypeActivity::class.java),
                    requestCode,
                    ActivityOptions.makeCustomAnimation(activity, R.anim.slide_up_info, R.anim.no_change).toBundle()
                )
            }
        }

        const val EXTRA_TYPE_POSITION = "extra_type_position"
    }
}
