/*
 * Shows a searchable list of states loaded from StateRepository and hands the chosen row's
 * position back to the caller as an activity result. Callers open it through one of the companion
 * startActivity methods, which start it for a result with a slide-up animation. onCreate sets the
 * layout and launches a main-scope coroutine that builds the adapter. The search view configured
 * in onCreateOptionsMenu filters that adapter as text changes. A row click sets RESULT_OK with the
 * position under EXTRA_STATE_POSITION and finishes, and onDestroy cancels the scope.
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
import app.adapters.StringFilterAdapter
import app.parking.data.StateRepository
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.databinding.ActivityVehicleStateBinding
import analytics.ErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kodein.di.instance

class VehicleStateActivity : BaseMvpAppCompatActivityWithBackIcon(), CoroutineScope by MainScope() {

    private val stateRepository: StateRepository by instance()

    /**
     * Any exception thrown by the list-loading coroutine lands here and is shown through
     * ErrorHandler with this activity as context.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        ErrorHandler.showError(throwable, this)
    }

    private val binding: ActivityVehicleStateBinding by viewBinding(CreateMethod.BIND)

    /**
     * Null until the snapshot has loaded; the search listener uses safe calls, so typing before
     * then filters nothing.
     */
    private var adapter: StringFilterAdapter? = null

    private fun initStateList() {
        launch(handler) {
            // Each state becomes one display string formatted from its abbreviation and name, in
            // snapshot order.
            val items = stateRepository.getStatesSnapshot().map {
                getString(R.string.hourly_duration, it.abbreviation, it.name)
            }
            adapter = StringFilterAdapter(items.toMutableList(), onItemClick = ::onItemClick)
            // Runs on the main thread because the scope is MainScope; binding is first read here,
            // after onCreate has already set the layout it binds to.
            binding.rvStates.adapter = adapter
        }
    }

    private fun onItemClick(pos: Int) {
        // pos is the index the adapter reports for the tapped row; the caller reads it back under
        // EXTRA_STATE_POSITION.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_STATE_POSITION, pos))
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Pairs with the slide_up_info enter animation from startActivity, so the screen slides
        // down when leaving.
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initStateList, since the BIND delegate attaches to the already inflated
        // content view instead of inflating its own.
        setContentView(R.layout.activity_vehicle_state)
        initStateList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        (getSystemService(Context.SEARCH_SERVICE) as? SearchManager)?.let { searchManager ->
            menu.findItem(R.id.menu_search).actionView.run {
                // Smart-casts the action view for the calls below; any other view type in
                // menu_search would throw here.
                this as SearchView
                setSearchableInfo(searchManager.getSearchableInfo(componentName))
                queryHint = getString(R.string.search)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Filtering runs on every keystroke, including an empty or null query.
                        adapter?.filter?.filter(newText); return true
                    }

                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Submit only drops focus; the list was already filtered by the change
                        // callback.
                        clearFocus(); return true
                    }
                })
            }
        }
        // True keeps the menu visible even when no SearchManager was found and the search view
        // stayed unconfigured.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope so a load still in flight cannot touch views after destruction.
        coroutineContext.cancel()
    }

    companion object {

        /**
         * The caller's onActivityResult receives requestCode together with the position extra.
         */
        fun startActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, VehicleStateActivity::class.java),
                requestCode,
                ActivityOptions.makeCustomAnimation(activity, R.anim.slide_up_info, R.anim.no_change).toBundle()
            )
        }

        fun startActivity(fragment: Fragment, requestCode: Int) {
            // When the fragment is detached its context is null and nothing is started.
            fragment.context?.let { activity ->
                fragment.startActivityForResult(
                    Intent(fragment.requireContext(), VehicleStateActivity::class.java),
                    requestCode,
                    ActivityOptions.makeCustomAnimation(activity, R.anim.slide_up_info, R.anim.no_change).toBundle()
                )
            }
        }

        const val EXTRA_STATE_POSITION = "extra_state_position"
    }
}
