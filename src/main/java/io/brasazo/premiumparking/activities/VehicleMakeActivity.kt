/*
 * Lets the user search and pick a vehicle make, then sends the picked position back to the screen
 * that started it for a result. Either companion overload opens it with a slide-up animation.
 * onCreate sets the layout and launches a coroutine that reads the makes from VehicleDao into a
 * SearchableTextAdapter. The options menu wires the search field to that adapter's filter. A tap
 * returns RESULT_OK with the position under EXTRA_MAKE_POSITION and closes the screen, and the
 * coroutine scope is cancelled in onDestroy.
 */
package io.brasazo.premiumparking.activities

import app.adapters.SearchableTextAdapter
import analytics.ErrorHandler
import android.app.Activity
import android.app.ActivityOptions
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.parking.data.VehicleDao
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.databinding.ActivityVehicleMakeBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kodein.di.instance

class VehicleMakeActivity : BaseMvpAppCompatActivityWithBackIcon(), CoroutineScope by MainScope() {

  private val vehicleRepository by instance<VehicleDao>()

  private val binding by viewBinding<ActivityVehicleMakeBinding>(CreateMethod.BIND)

  /**
   * Catches uncaught exceptions from the make-loading coroutine and reports them through
   * ErrorHandler with this activity as context.
   */
  private val handler = CoroutineExceptionHandler { _, exception ->
    ErrorHandler.showError(exception, this)
  }

  /**
   * Null until the makes have loaded, so a query typed earlier is ignored by the safe-call filter.
   */
  private var adapter: SearchableTextAdapter? = null

  companion object {

    /**
     * Result extra key that the calling screen uses to read back the selected position.
     */
    const val EXTRA_MAKE_POSITION = "extra_make_position"

    fun startActivity(activity: Activity, requestCode: Int) {
      activity.startActivityForResult(
        Intent(activity, VehicleMakeActivity::class.java), requestCode,
        ActivityOptions.makeCustomAnimation(
          activity, R.anim.slide_up_info, R.anim.no_change
        ).toBundle()
      )
    }

    fun startActivity(fragment: Fragment, requestCode: Int) {
      // A detached fragment has no context, so the call does nothing in that case.
      fragment.context?.let {
        fragment.startActivityForResult(
          Intent(fragment.requireContext(), VehicleMakeActivity::class.java), requestCode,
          ActivityOptions.makeCustomAnimation(
            it, R.anim.slide_up_info, R.anim.no_change
          ).toBundle()
        )
      }
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // Applied after super so the exit animation slides down and reverses the slide-up used on
    // entry.
    overridePendingTransition(R.anim.no_change, R.anim.exit_to_bottom)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setContentView comes first because the BIND-mode binding attaches to the existing content
    // view on first access.
    setContentView(R.layout.activity_vehicle_make)
    initMakeList()
  }

  private fun initMakeList() {
    launch(handler) {
      val item = vehicleRepository.fetchVehicleParams().vehicleMakes
      adapter = SearchableTextAdapter(
        item.toMutableList(), onItemClick = { onItemClick(it) }
      )
      binding.rvMake.adapter = adapter
    }
  }

  // Hands the chosen list position back to the caller.
  private fun onItemClick(position: Int) {
    val returnIntent = Intent()
    returnIntent.putExtra(EXTRA_MAKE_POSITION, position)
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
  }


  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_search, menu)
    val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager
    if (searchManager != null) {
      // The cast expects menu_search to declare an AppCompat SearchView as its action view.
      val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
      searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
      searchView.queryHint = getString(R.string.search)
      searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
          // Filters on each text change; a null or empty query is passed straight to the filter.
          adapter?.filter?.filter(newText)
          return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
          // Returning true consumes the submit, and clearing focus hides the keyboard while the
          // current filter stays in place.
          searchView.clearFocus()
          return true
        }
      })
    }
    return true
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling the scope stops an unfinished fetch from touching bindings after the activity is
    // gone.
    coroutineContext.cancel()
  }
}
