/*
 * Hosts the bottom-navigation tabs and turns each tab tap into a call on MainPresenter, which
 * navigates through the shared Router. The navigator that carries out those commands in
 * container_main is attached only between onResumeFragments and onPause. The presenter answers
 * through the MainScreenView overrides below, which select tabs, set badges, start other
 * activities and run the in-app update and review flows. Launch extras choose the first tab and
 * can ask for a product screen, and onNewIntent applies them again when the running activity is
 * reused. Update state arrives both from the install listener registered in onCreate and from
 * checkAppUpdateAvailable, and both report to the presenter.
 */
package io.brasazo.premiumparking.activities

import analytics.MessageHelper
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.dialogs.DialogHelper
import app.events.ClickPositiveEvent
import app.events.SignedOutEvent
import app.fragments.MainMapFragment
import app.mvp.provideMoxyPresenter
import app.parking.view.MainScreenView
import app.ui2.EnabledProvider
import app.ui2.RouterHolder
import app.util.setStatusBarColorRes
import app.work.WorkScheduler
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivity
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.MainPresenter
import io.brasazo.premiumparking.widgets.IndicatorBottomNavigationView
import org.kodein.di.instance
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Replace
import timber.log.Timber

/**
 * The main screen: the tabs (map, home, search, activity, account) on the bottom navigation, each
 * shown in container_main by the app's router, plus the app-update and review prompts and the
 * badges MainPresenter drives.
 */
class MainActivity : BaseMvpAppCompatActivity(), MainScreenView, RouterHolder {

    /**
     * Every tab tap, bus event and install state is forwarded to this presenter; it answers
     * through the MainScreenView overrides further down.
     */
    private val presenter: MainPresenter by provideMoxyPresenter()

    /**
     * Cicerone holds router commands given while no navigator is set and applies them once
     * onResumeFragments sets the navigator again.
     */
    private val navigatorHolder: NavigatorHolder by instance()

    /** The app's router; TabContainerFragment exits through it when its tab has nothing to pop. */
    override val router: Router by instance()

    /**
     * Created on first use, and onCreate's registerListener is that first use, so it exists by the
     * time any update call runs.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /**
     * Looked up on every access rather than cached, so it works only after setContentView in
     * onCreate.
     */
    private val bottomNavigation: IndicatorBottomNavigationView
        get() = findViewById(R.id.bottom_navigation)

    /**
     * Registered in onCreate and unregistered in onDestroy; only DOWNLOADED and FAILED reach the
     * presenter, and every other install state is ignored.
     */
    private val installListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> presenter.onUpdateDownloaded()
            InstallStatus.FAILED -> presenter.onUpdateError()
            else -> Unit
        }
    }

    /**
     * The map tab's screen builds no fragment of its own: the map (MainMapFragment) is made here. Every other screen
     * is built as Cicerone builds it.
     */
    private val navigator = object : SupportAppNavigator(this, R.id.container_main) {
        override fun applyCommand(command: Command) {
            // Only a Replace to MainMapScreen is intercepted; replace() puts a new MainMapFragment
            // in container_main under the MAIN_MAP_SCREEN tag, and with no addToBackStack call it
            // leaves nothing for Back to pop.
            if (command is Replace && command.screen == Screens.MainMapScreen) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_main, MainMapFragment.newInstance(), Screens.MAIN_MAP_SCREEN)
                    .commit()
            } else {
                // Every other command, including a Replace to any other screen, is handled by
                // SupportAppNavigator unchanged.
                super.applyCommand(command)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Returning false from openTab for an unknown id leaves that item unselected.
        bottomNavigation.setOnNavigationItemSelectedListener { openTab(it.itemId) }
        Events.subscribe<SignedOutEvent>(this) { presenter.onLogout() }
        // ClickPositiveEvent can come from any confirm dialog, so only the one tagged
        // REQUEST_UNSUPPORTED_VERSION, shown by showUnsupportedVersionPopup, opens the store.
        Events.subscribe<ClickPositiveEvent>(this) {
            if (it.requestCode == REQUEST_UNSUPPORTED_VERSION) presenter.openPlayMarket()
        }
        // Registered before any update flow can start, so a download that finishes during this
        // session reaches the presenter.
        appUpdateManager.registerListener(installListener)
        // Only on a fresh start, because after recreation the fragment manager restores the tab's
        // fragment itself. Example: EXTRA_SHOW_ACTIVITY true checks tab_activity and calls
        // presenter.openHistory(); false or absent picks tab_home and openHome().
        if (savedInstanceState == null) {
            val tab = if (intent.getBooleanExtra(EXTRA_SHOW_ACTIVITY, false)) R.id.tab_activity else R.id.tab_home
            // Checking the menu item directly does not fire the selection listener, so openTab
            // runs exactly once, on the next line.
            bottomNavigation.menu.findItem(tab).isChecked = true
            openTab(tab)
        }
        // Runs whether or not state was restored, unlike the tab choice above.
        handleProduct(intent)
        presenter.checkAppVersion()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls see this intent instead of the one the activity was launched
        // with.
        setIntent(intent)
        // selectTab fires the navigation listener and so opens the tab through openTab; with the
        // extra false or absent the current tab stays.
        if (intent.getBooleanExtra(EXTRA_SHOW_ACTIVITY, false)) showActivityScreen()
        handleProduct(intent)
    }

    override fun onStart() {
        super.onStart()
        presenter.onAuthStateRefreshed()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached in onResumeFragments rather than onResume, so fragment transactions run only
        // after the fragments' state is restored; removing it in onPause keeps commits out of the
        // window after state is saved.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.removeNavigator()
    }

    override fun onDestroy() {
        // Unregistered before super so the listener stops before teardown; onCreate has always
        // created the lazy manager by now.
        appUpdateManager.unregisterListener(installListener)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A tab may handle Back itself (the account tab pops its own screens).
        val current = supportFragmentManager.findFragmentById(R.id.container_main)
        // isEnabled() is asked at the moment Back is pressed; a false answer, or a fragment that
        // is no EnabledProvider, falls through to the default handling.
        if (current is EnabledProvider && current.isEnabled()) return
        super.onBackPressed()
    }

    /**
     * True for the five tab ids, which lets the bottom navigation mark the item selected; any
     * other id calls nothing and returns false.
     */
    private fun openTab(itemId: Int): Boolean {
        when (itemId) {
            R.id.tab_main_map -> presenter.openMainMap()
            R.id.tab_home -> presenter.openHome()
            R.id.tab_search -> presenter.openSearch()
            R.id.tab_activity -> presenter.openHistory()
            R.id.tab_account -> presenter.openAccount()
            else -> return false
        }
        return true
    }

    // A product fetched after a purchase push or link: its screen opens over this one.
    private fun handleProduct(intent: Intent) {
        // -1 is the default for a missing extra, so only intents built by
        // createIntentForFetchProduct reach the presenter.
        val productId = intent.getIntExtra(EXTRA_PRODUCT_ID, -1)
        if (productId != -1) {
            // Once removed, a later pass over the same intent object, as after onNewIntent's
            // setIntent, does not open the product again.
            intent.removeExtra(EXTRA_PRODUCT_ID)
            presenter.openParkingProduct(productId)
        }
    }

    private fun selectTab(itemId: Int) {
        // Setting selectedItemId fires the listener and so openTab; skipping it when the item is
        // already selected keeps the current tab from being opened again.
        if (bottomNavigation.selectedItemId != itemId) bottomNavigation.selectedItemId = itemId
    }

    override fun showMapScreen() = selectTab(R.id.tab_main_map)

    override fun showSearchScreen() = selectTab(R.id.tab_search)

    override fun showActivityScreen() = selectTab(R.id.tab_activity)

    override fun navigateToConfirmVehiclesScreen(locationId: Int) {
        startActivity(ConfirmProductVehicleActivity.createIntent(this, locationId))
    }

    override fun navigateToLocationScreenActivateProduct(locationId: Int, vehicleId: Int) {
        startActivity(LocationActivity.createIntentForActivateGroupSub(this, locationId, vehicleId))
    }

    override fun navigateToSubscriptionDetails(receiptId: Long) {
        startActivity(SubscriptionActivity.createIntent(this, receiptId))
    }

    override fun removeFCMToken() {
        WorkScheduler.enqueueDeleteFcmToken(this)
    }

    override fun launchAppReview() {
        val reviewManager = ReviewManagerFactory.create(this)
        // launchReviewFlow needs the ReviewInfo from a successful request, so a failed request is
        // only logged and no review is shown.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) reviewManager.launchReviewFlow(this, request.result)
            else Timber.e(request.exception)
        }
    }

    override fun showAccountBadge(number: Int) {
        // getOrCreateBadge reuses an existing badge, so repeated calls only change its number;
        // hideAccountBadge removes it entirely.
        bottomNavigation.getOrCreateBadge(R.id.tab_account).number = number
    }

    override fun hideAccountBadge() {
        bottomNavigation.removeBadge(R.id.tab_account)
    }

    override fun showHistoryBadge(number: Int) {
        bottomNavigation.getOrCreateBadge(R.id.tab_activity).number = number
    }

    override fun hideHistoryBadge() {
        bottomNavigation.removeBadge(R.id.tab_activity)
    }

    override fun checkAppUpdateAvailable() {
        // Cases are tried in order: an already downloaded update wins, then one in progress, then
        // an available one; any other state does nothing. Example: UPDATE_AVAILABLE with only
        // FLEXIBLE allowed calls handleUpdateAvailability(false, true, info).
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                when {
                    info.installStatus() == InstallStatus.DOWNLOADED -> presenter.onUpdateDownloaded()
                    // Play reports this state for an immediate update that was started but not
                    // finished, so it goes to handleImmediateUpdate rather than being treated as a
                    // fresh update.
                    info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
                        presenter.handleImmediateUpdate(info)
                    info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ->
                        presenter.handleUpdateAvailability(
                            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE),
                            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE),
                            info
                        )
                }
            }
            // Without the Play Store there is nothing to update from.
            .addOnFailureListener { Timber.w(it) }
    }

    override fun showFlexibleUpdate(tag: AppUpdateInfo) {
        // REQUEST_UPDATE ties this flow's result to the check in onActivityResult.
        appUpdateManager.startUpdateFlowForResult(tag, AppUpdateType.FLEXIBLE, this, REQUEST_UPDATE)
    }

    override fun showImmediateUpdate(tag: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(tag, AppUpdateType.IMMEDIATE, this, REQUEST_UPDATE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK and RESULT_CANCELED, the user declining, stay quiet; any other result code
        // from the update flow is reported as an error.
        if (requestCode == REQUEST_UPDATE && resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
            presenter.onUpdateError()
        }
    }

    override fun showSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed or its action is tapped;
        // completeUpdate installs the downloaded update and restarts the app.
        Snackbar.make(findViewById<View>(R.id.container_main), R.string.main_update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.main_update_restart) { appUpdateManager.completeUpdate() }
            .show()
    }

    override fun showUpdateError() {
        MessageHelper.showMessage(this, R.string.main_update_error)
    }

    override fun showUnsupportedVersionPopup() {
        DialogHelper.showConfirmDialog(
            this, supportFragmentManager, REQUEST_UNSUPPORTED_VERSION,
            getString(R.string.main_unsupported_version_title), getString(R.string.main_unsupported_version_body),
            getString(R.string.main_update_open_store)
        )
    }

    override fun openPlayMarket() {
        try {
            // The market: scheme needs a store app; without one startActivity throws
            // ActivityNotFoundException and the store's web page for the same package opens
            // instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    override fun configureStatusBarColor(isDark: Boolean) {
        setStatusBarColorRes(if (isDark) R.color.pp_black else R.color.t_dark_primary)
    }

    companion object {
        private const val EXTRA_SHOW_ACTIVITY = "show_activity"
        private const val EXTRA_PRODUCT_ID = "product_id"
        /**
         * 5001 matches update-flow results in onActivityResult, and 5002 singles out the
         * unsupported-version dialog among ClickPositiveEvent senders.
         */
        private const val REQUEST_UPDATE = 5001
        private const val REQUEST_UNSUPPORTED_VERSION = 5002

        /** The main screen; on the activity tab when [showActivity]. */
        fun createIntent(context: Context, showActivity: Boolean): Intent =
            Intent(context, MainActivity::class.java).putExtra(EXTRA_SHOW_ACTIVITY, showActivity)

        /** The main screen, then the screen of the product [productId] once it is fetched. */
        fun createIntentForFetchProduct(context: Context, productId: Int): Intent =
            Intent(context, MainActivity::class.java).putExtra(EXTRA_PRODUCT_ID, productId)
    }
}
