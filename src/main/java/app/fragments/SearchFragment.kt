/*
 * Acts as the search screen behind SearchPresenter. Typed queries are debounced and sent to the
 * presenter, which calls back through the SearchResultsView methods. Those callbacks switch
 * between the recent/popular suggestions list and the live results list, or open a detail activity
 * with a fixed request code. Results from those activities come back through onActivityResult and
 * are turned into an event or a market change. The query subscription is created in onViewCreated
 * and disposed in onDestroyView, so it lives exactly as long as the view.
 */
package app.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import timber.log.Timber as Logger

import app.adapters.SearchResultAdapter
import app.adapters.SearchResultsAdapter
import app.base.BaseFragment
import app.events.ClickNegativeEvent
import app.events.HistoryFragmentOpenEvent
import app.extensions.doubleOrZero
import app.extensions.hideView
import app.extensions.showView
import app.mvp.PresenterDelegate
import app.parking.view.SearchResultsView
import app.util.searchQueryFlow

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import analytics.AnalyticsTracker
import analytics.KeyboardUtils
import analytics.MessageHelper

import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.ChooseMarketActivity
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.search_result.AddressActivity
import io.brasazo.premiumparking.activities.search_result.EventActivity
import io.brasazo.premiumparking.activities.search_result.MarketActivity
import io.brasazo.premiumparking.activities.search_result.VenueActivity
import io.brasazo.premiumparking.api.models.SearchResult
import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.databinding.FragmentSearchBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.SearchPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.kodein.di.instance

class SearchFragment : BaseFragment(R.layout.fragment_search), SearchResultsView {
    companion object {
        /**
         * The flag is stored under "KEY_FOCUS_IN_TEXT" and read back in the presenter provider
         * below. A fragment built without this factory has no arguments, so the provider falls
         * back to false.
         */
        fun newInstance(focusInText: Boolean = false): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("KEY_FOCUS_IN_TEXT", focusInText)
                }
            }
        }
    }
    private val binding by viewBinding<FragmentSearchBinding>(CreateMethod.BIND)
    /**
     * The presenter is looked up through the MVP delegate under the presenter's class name. The
     * provider builds it from the focus flag in this fragment's arguments.
     */
    private val presenter by PresenterDelegate(
        mvpDelegate,
        SearchPresenter::class.java.name,
        presenterProvider = instance<Boolean, SearchPresenter> {
            arguments?.getBoolean("KEY_FOCUS_IN_TEXT") ?: false
        }
    )
    /**
     * Both adapters stay null until setupRecyclers runs. Every view callback reaches them with ?.,
     * so calls arriving before the view exists are dropped.
     */
    private var suggestionsAdapter: SearchResultsAdapter? = null
    private var resultsAdapter: SearchResultAdapter? = null
    /**
     * This holds the query subscription so onDestroyView can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Every detail activity opened here uses slide_up_info as its enter animation and no_change as
     * the exit one.
     */
    private fun makeAnimationOptions(context: Context): Bundle {
        return ActivityOptions.makeCustomAnimation(context, R.anim.slide_up_info, R.anim.no_change).toBundle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached before the query stream starts, so the first debounced result
        // already has a list to land in.
        setupRecyclers()
        setupSearchListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSearchListeners(): Unit = with(binding) {
        // Example: typing "a", "ab", "abc" within 500 ms emits only "abc". Retyping the same text
        // after a pause emits nothing because of distinctUntilChanged. Emissions are moved to the
        // main thread before reaching the presenter.
        disposable = locationSearch.searchQueryFlow()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.search(it)
            }

        marketButton.setOnClickListener { presenter.openSearchScreen() }

        // If the inner EditText is not found, findViewById returns null and no tap tracking
        // happens.
        locationSearch.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            ?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    AnalyticsTracker.trackSimpleEvent("CLICK_SEARCH")
                }
                // Returning false leaves the touch unconsumed, so the EditText still gets focus
                // and opens the keyboard. Only ACTION_DOWN is tracked, giving one event per tap.
                false
            }
    }

    private fun setupRecyclers() {
        with(binding) {
            // Live results pass true to selectResult, while recent items below pass false. The
            // presenter receives the same item type with a different source flag.
            resultsAdapter = SearchResultAdapter { presenter.selectResult(it, true) }

            searchResultsList.layoutManager = LinearLayoutManager(context)
            searchResultsList.adapter = resultsAdapter

            suggestionsAdapter =
                SearchResultsAdapter(
                    onRecentClick = { presenter.selectResult(it, false) },
                    onPopularClick = { presenter.onDestinationSelected(it) },
                    onClearClick = { presenter.refreshSearchState() }
                )
            recentAndPopularList.layoutManager = LinearLayoutManager(context)
            recentAndPopularList.adapter = suggestionsAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a market picked in another screen is shown as soon as the
        // user comes back.
        updateMarketName()
        presenter.refreshAndLoadDestinations()
    }

    private fun updateMarketName() {
        // With no current market, the localized default_market label is shown.
        binding.marketButton.setMarketName(
            presenter.getCurrentMarket()?.name ?: getString(R.string.default_market)
        )
    }

    override fun showLoading() {
        binding.progressBar.showView()
    }

    override fun hideLoading() {
        binding.progressBar.hideView()
    }

    override fun showSearchDuration(maxSearchDuration: Long) {
        ChooseMarketActivity.openChooseMarketFromFragment(this, maxSearchDuration)
    }

    override fun showSearchResultsList(recentSearch: List<SearchResult>) {
        suggestionsAdapter?.searchResults = recentSearch
    }

    override fun showSearchDestinations(popularDestinations: List<Destination>) {
        suggestionsAdapter?.destinations = popularDestinations
    }

    /**
     * Request codes map one-to-one to screens: 40 location, 50 address, 60 market, 70 venue, 80
     * event. All of them are grouped in onActivityResult. Missing coordinates become 0.0 through
     * doubleOrZero, and a missing name becomes an empty string.
     */
    override fun showResultNote(selectedResult: SearchResult, marketName: String?) {
        activity?.let {
            startActivityForResult(
                AddressActivity.createIntent(
                    it,
                    selectedResult.latitude.doubleOrZero(),
                    selectedResult.longitude.doubleOrZero(),
                    marketName ?: getString(R.string.default_market),
                    selectedResult.name ?: ""
                ),
                50, makeAnimationOptions(it)
            )
        }
    }

    override fun showResultTime(selectedResult: SearchResult, defaultPickupTime: Long) {
        activity?.let {
            startActivityForResult(
                EventActivity.createIntent(
                    it,
                    selectedResult.id,
                    defaultPickupTime,
                    selectedResult.name ?: "",
                    selectedResult.latitude.doubleOrZero(),
                    selectedResult.longitude.doubleOrZero()
                ),
                80, makeAnimationOptions(it)
            )
        }
    }

    override fun selectResult(selectedResult: SearchResult) {
        activity?.let {
            startActivityForResult(
                VenueActivity.createIntent(
                    it,
                    selectedResult.id,
                    selectedResult.name ?: "",
                    selectedResult.description ?: "",
                    selectedResult.latitude.doubleOrZero(),
                    selectedResult.longitude.doubleOrZero()
                ),
                70, makeAnimationOptions(it)
            )
        }
    }

    /**
     * The live results list replaces the suggestions list; clearResults swaps them back.
     */
    override fun showResultsBatch(searchResultList: List<SearchResult>) {
        with(binding) {
            recentAndPopularList.visibility = View.GONE

            searchResultsList.visibility = View.VISIBLE
            this@SearchFragment.resultsAdapter?.setItems(searchResultList)
        }
    }

    override fun openSearchResultDetails(selectedResult: SearchResult) {
        activity?.let {
            startActivityForResult(
                LocationActivity.createIntent(it, selectedResult.id.toInt()),
                40, makeAnimationOptions(it)
            )
        }
    }

    /**
     * The positive button hands the result back to the presenter. The negative button hides the
     * keyboard and posts ClickNegativeEvent with "REQUEST_CODE_KEY" from the arguments.
     * newInstance never sets that key, so fragments it creates post 0, the Bundle default for an
     * absent int key, and -1 is used only when there are no arguments at all. Cancelling the
     * dialog does nothing.
     */
    override fun openResultOnMap(selectedResult: SearchResult) {
        activity?.let { activity ->
            val alertDialog = AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.search_popup_text, selectedResult.name))
                .setPositiveButton(R.string.search_popup_positive) { _, _ ->
                    presenter.onSearchResultSelected(selectedResult)
                }
                .setNegativeButton(io.brasazo.premiumparking.R.string.cancel) { _, _ ->
                    KeyboardUtils.hideKeyboard(view)
                    Events.post(ClickNegativeEvent(arguments?.getInt("REQUEST_CODE_KEY") ?: -1))
                }
                .setOnCancelListener { }
                .create()

            // Colours are applied in the show listener because the dialog's buttons are created
            // only when it is shown.
            alertDialog.setOnShowListener {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(
                        ContextCompat.getColor(
                            alertDialog.context,
                            R.color.t_light_primary
                        )
                    )
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(
                        ContextCompat.getColor(
                            alertDialog.context,
                            R.color.t_light_primary
                        )
                    )
            }
            alertDialog.show()
        }
    }

    override fun highlightResult(selectedResult: SearchResult) {
        activity?.let {
            val requestCode = 60
            startActivityForResult(
                MarketActivity.createIntent(
                    it,
                    selectedResult.id,
                    selectedResult.name ?: "",
                    selectedResult.latitude.doubleOrZero(),
                    selectedResult.longitude.doubleOrZero()
                ),
                requestCode, makeAnimationOptions(it)
            )
        }
    }

    /**
     * This opens the same venue screen and request code 70 as selectResult. It passes the
     * destination's address and no coordinates.
     */
    override fun openDestination(destination: Destination) {
        activity?.let {
            startActivityForResult(
                VenueActivity.createIntent(
                    it,
                    destination.id,
                    destination.name ?: "",
                    destination.address
                ), 70, makeAnimationOptions(it)
            )
        }
    }

    override fun refreshResults() {
        // The search view is looked up with a safe call, so a missing EditText leaves the keyboard
        // request with a null view.
        val view = binding.locationSearch?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        view?.requestFocus()
        KeyboardUtils.showKeyboard(view)
    }

    override fun clearResults() {
        with(binding) {
            searchResultsList.visibility = View.GONE
            recentAndPopularList.visibility = View.VISIBLE
        }
    }

    /**
     * For the five detail request codes, only result code 21 is acted on, by posting
     * HistoryFragmentOpenEvent(true). Any other result code from those screens is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            40, 50, 60, 70, 80 -> when (resultCode) {
                // payment completed
                21 -> {
                    Logger.i("onActivityResult PaymentActivity.COMPLETE")
                    Events.post(HistoryFragmentOpenEvent(true))
                }
            }

            // market chosen
            7003 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // If extras exist but lack "ARG_MARKET_ID", the market id falls back to 1. It
                    // is null only when the intent has no extras, and then no market change is
                    // sent.
                    val marketId = data.extras?.getLong("ARG_MARKET_ID", 1)
                    marketId?.let {
                        presenter.onMarketIdChanged(marketId)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops query emissions from reaching presenter.search once the binding is
        // gone. The next onViewCreated subscribes again.
        disposable?.dispose()
    }

    override fun showParsedError(parsedError: String) {
        // All three error callbacks show the message through MessageHelper with the fragment's
        // context.
        MessageHelper.showMessage(context, parsedError)
    }

    override fun showUnhandledError() {
        MessageHelper.showMessage(context, R.string.something_wrong)
    }

    override fun showNetworkError() {
        MessageHelper.showMessage(context, R.string.you_are_offline_try_again)
    }
}
