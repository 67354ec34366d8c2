/*
 * Shows a searchable, sortable list of markets and returns the one the user chooses as the
 * activity result, under ARG_MARKET_ID with request code 7003. Callers may pass a current market
 * id. It goes to the presenter and comes back with each list through showMarketList. Taps, the
 * sort menu items and the loading state all go through the presenter, which calls back the
 * MarketSelectionView methods. Search text filters the adapter directly, and the screen slides up
 * on open and down on back.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.app.ActivityOptions
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MarketAdapter
import app.extensions.hideView
import app.extensions.showView
import app.mvp.provideMoxyPresenter
import app.parking.view.MarketSelectionView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.databinding.ActivityChooseMarketBinding
import io.brasazo.premiumparking.mvp.presenters.ChooseMarketPresenter

class ChooseMarketActivity : BaseMvpAppCompatActivityWithBackIcon(), MarketSelectionView {
    private val presenter: ChooseMarketPresenter by provideMoxyPresenter {
        // Gives -1L when the caller supplied no id, which matches the default of both launch
        // helpers.
        intent?.getLongExtra(ARG_MARKET_ID, -1L) ?: -1L
    }
    private val binding by viewBinding(ActivityChooseMarketBinding::class.java, CreateMethod.BIND)
    private var adapter: MarketAdapter? = null

    companion object {
        /**
         * Public so callers can read the chosen id from the result intent under the same key used
         * for the input.
         */
        const val ARG_MARKET_ID = "ARG_MARKET_ID"

        /**
         * The result comes back to this activity's onActivityResult with request code 7003.
         */
        fun openChooseMarket(activity: AppCompatActivity, marketId: Long = -1L) {
            Intent(activity, ChooseMarketActivity::class.java)
                .putExtra(ARG_MARKET_ID, marketId)
                .let {
                    activity.startActivityForResult(
                        it,
                        7003,
                        ActivityOptions.makeCustomAnimation(
                            activity,
                            R.anim.slide_up_info,
                            R.anim.no_change
                        ).toBundle()
                    )
                }
        }

        /**
         * Does nothing when the fragment has no activity. Otherwise the result goes to the
         * fragment's onActivityResult with request code 7003.
         */
        fun openChooseMarketFromFragment(fragment: Fragment, marketId: Long = -1L) {
            fragment.activity?.let {
                Intent(it, ChooseMarketActivity::class.java)
                    .putExtra(ARG_MARKET_ID, marketId)
                    .let { intent ->
                        fragment.startActivityForResult(
                            intent,
                            7003,
                            ActivityOptions.makeCustomAnimation(
                                it,
                                R.anim.slide_up_info,
                                R.anim.no_change
                            ).toBundle()
                        )
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_market)
        initRecycler()
        supportActionBar?.title = getString(R.string.title_find_parking)
    }

    private fun initRecycler() {
        // Starts empty. Rows appear only after the presenter calls showMarketList.
        adapter = MarketAdapter(
            ArrayList(0),
            onClickListener = { market -> presenter.selectMarket(market) }
        )

        binding.marketsList.layoutManager = LinearLayoutManager(this)
        binding.marketsList.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_sort, menu)

        // Without a SearchManager the menu still shows, but the search view gets no listener, so
        // typing filters nothing.
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager ?: return true
        val searchItem = menu.findItem(R.id.menu_search)
        val searchView = searchItem.actionView as SearchView

        searchView.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            queryHint = getString(R.string.search)

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Filters on every text change, before any submit, and the raw text is passed
                    // on even when it is null.
                    adapter?.filter?.filter(newText)
                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting adds no filtering beyond what typing already applied. It only
                    // takes focus away from the search view.
                    clearFocus()
                    return true
                }
            })
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The two sort items are handled by the presenter and consumed. Every other item falls
        // through to the base class.
        when (item.itemId) {
            R.id.action_sort_by_distance -> presenter.showNearbyMarkets()
            R.id.action_sort_by_name -> presenter.showMarketsByName()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reverses the slide_up_info/no_change animation used by the launch helpers.
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_bottom)
    }

    override fun showLoading() {
        binding.shimmerMarkets.apply {
            showView()
        }
    }

    override fun hideLoading() {
        binding.shimmerMarkets.apply {
            hideView()
        }
    }

    /**
     * Called by the presenter once a market is chosen. It returns the id under ARG_MARKET_ID and
     * closes the screen.
     */
    override fun exitWithResult(marketId: Long) {
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(ARG_MARKET_ID, marketId)
        )
        finish()
    }

    override fun showMarketList(list: List<Market>, marketId: Long) {
        // The adapter receives a new mutable copy of the list, together with marketId.
        adapter?.setMarkets(list.toMutableList(), marketId)
    }
}
