/*
 * Lets the user pick which vehicles apply to a session, subscription or reservation, and returns
 * the choice to the screen that opened it. The companion openers pack the vehicles, goal,
 * subscription id and licence flag into the intent. initPresenter reads these back to build the
 * interactor and presenter. The presenter drives the screen through the VehicleSelectionView
 * callbacks, and dialog and fragment outcomes come back through the Events bus. Back presses and
 * menu taps go to the presenter rather than acting directly, and the chosen vehicles are handed
 * back with setResult.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.adapters.VehicleSelectAdapter
import app.dialogs.ConfirmSelectedVehiclesDialog
import app.dialogs.DialogHelper
import app.events.ClickNegativeEvent
import app.events.ClickPositiveEvent
import app.events.ContactInfoConfirmedEvent
import app.events.ReturnSelectedVehiclesEvent
import app.extensions.contentView
import app.extensions.hideView
import app.extensions.orEmptyArrayList
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.fragments.ContactInfoFragment
import app.parking.SubscriptionVehiclesInteractor
import app.parking.view.VehicleSelectionView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import zenriria.ChangeVehiclesParams
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivityChangeVehicleBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ChangeVehiclesPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.kodein.di.instance

class ChangeVehicleActivity : BaseMvpAppCompatActivityWithBackIcon(), VehicleSelectionView {

    @InjectPresenter
    lateinit var presenter: ChangeVehiclesPresenter

    private val binding: ActivityChangeVehicleBinding by viewBinding(CreateMethod.BIND)

    /**
     * Moxy calls this to build the presenter, so it reads the launch intent directly. Any missing
     * extra falls back to a default here rather than failing.
     */
    @ProvidePresenter
    fun initPresenter(): ChangeVehiclesPresenter {
        // Only the openForUpdateSubscriptionVehicles openers put a subscription id, so every buy
        // or reservation flow gets 0 here.
        val subId = intent?.getLongExtra(EXTRA_SUB_ID, 0L) ?: 0L
        val params = ChangeVehiclesParams(
            subscriptionId = subId,
            selectedVehicles = intent?.getParcelableArrayListExtra<Vehicle>(EXTRA_SELECTED_VEHICLES).orEmptyArrayList(),
            licensePlatePurchaseRequired = intent?.getBooleanExtra(EXTRA_LICENCE_REQUIRE, false) ?: false
        )

        // Resolved through Kodein with params as the factory argument, so the interactor is tied
        // to this launch's subscription id, vehicles and licence flag.
        val model: SubscriptionVehiclesInteractor by instance(arg = params)

        val goalExtra = intent?.getSerializableExtra(EXTRA_GOAL)
        // The safe cast means a missing extra, or one of another type, falls back to BUY_SES.
        val goal = goalExtra as? ChangeVehiclesPresenter.Goal ?: ChangeVehiclesPresenter.Goal.BUY_SES

        return ChangeVehiclesPresenter(model, goal)
    }

    /**
     * Stays null until the presenter calls updateVehicles, so every read of it is null-aware.
     */
    private var adapter: VehicleSelectAdapter? = null
    /**
     * Set in onCreateOptionsMenu and toggled while the contact info fragment is on screen.
     */
    private var menuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding delegate uses CreateMethod.BIND, which binds to this already inflated
        // layout, so binding must not be touched before this call.
        setContentView(R.layout.activity_change_vehicle)
    }

    override fun navigateToAddVehicleScreen() {
        AddVehicleActivity.openAddVehicleScreenForResult(this)
    }

    override fun navigateToContactInfoScreen() {
        // The add vehicle action is hidden while the contact form covers the list;
        // contactInfoConfirmed shows it again.
        menuItem?.isVisible = false
        // The fragment is added over the container without a back stack entry and tagged so
        // contactInfoConfirmed can find and remove it. A back press therefore still goes to
        // onBackPressed below.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slid_up, R.anim.no_change, R.anim.fade_in, R.anim.fade_out)
            .add(binding.container.id, ContactInfoFragment.newInstance(), TAG_CONTACT_INFO)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_new, menu)
        menuItem = menu.findItem(R.id.menu_new)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // If the list has not loaded yet, null is passed as the current selection.
            R.id.menu_new -> presenter.onAddVehicle(adapter?.getSelectedVehicles())
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        // The activity never finishes itself here; the presenter decides whether to confirm, set a
        // result or call navigateBack.
        presenter.onVehiclesConfirmed(adapter?.getSelectedVehicles().orEmptyArrayList())
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, with this activity passed to each subscribe as its owner.
        initSubscribes()
    }

    // Subscriptions are bound to this activity through the Events bus
    private fun initSubscribes() {
        with(Events) {
            subscribe<ReturnSelectedVehiclesEvent>(this@ChangeVehicleActivity) { presenter.returnSelectedVehicles() }

            subscribe<ClickPositiveEvent>(this@ChangeVehicleActivity) { onPositiveClickDialog(it) }

            subscribe<ClickNegativeEvent>(this@ChangeVehicleActivity) { onDismiss(it) }

            subscribe<ContactInfoConfirmedEvent>(this@ChangeVehicleActivity) { contactInfoConfirmed() }
        }
    }

    private fun contactInfoConfirmed() {
        val contactInfoFragment = supportFragmentManager.findFragmentByTag(TAG_CONTACT_INFO)
        if (contactInfoFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .remove(contactInfoFragment)
                .commit()
            menuItem?.isVisible = true
        }
    }

    private fun onDismiss(event: ClickNegativeEvent) {
        // Only a negative answer on the confirm change dialog leads back. A negative answer on the
        // make inactive dialog is ignored.
        if (event.requestCode == CONFIRM_CHANGE_REQUEST_CODE)
            presenter.goBack()
    }

    private fun onPositiveClickDialog(event: ClickPositiveEvent) {
        // Events without a request code are dropped, and only the make inactive confirmation is
        // acted on here.
        val requestCode = event.requestCode ?: return

        when (requestCode) {
            CONFIRM_ACTION_MAKE_INACTIVE_REQUEST_CODE -> presenter.clearVehicleSelection()
        }
    }

    override fun addNewVehicleAndSelect(vehicle: Vehicle) {
        adapter?.addVehicle(vehicle)
    }

    override fun hideDescription() {
        binding.description.hideView()
    }

    override fun hideProgress() {
        binding.progressBar.hideView()
    }

    override fun hideProgressDialog() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun hideTitle() {
        binding.title.hideView()
    }

    override fun navigateBack() {
        // Calls the superclass directly, because this class's own onBackPressed would pass the
        // press back to the presenter again. The animation reverses the one set in
        // activityOptions.
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 6941: result of the add vehicle screen
        if (requestCode == 6941 && resultCode == Activity.RESULT_OK && data != null) {
            data.extras?.run {
                // getInt returns 0 when the extra is missing, so the presenter can receive id 0.
                val vehicleId = getInt("vehicle")
                presenter.selectVehicleById(vehicleId)
            }
        }
    }

    override fun setSingleVehicleResult(vehicleId: Int) {
        // Only records the result; the activity closes when navigateBack runs.
        val dataIntent: Intent = Intent().putExtra("vehicle", vehicleId)
        setResult(RESULT_OK, dataIntent)
    }

    override fun setVehiclesResult(selectedVehicles: ArrayList<Vehicle>) {
        // The output key is the singular EXTRA_SELECTED_VEHICLE, unlike the
        // EXTRA_SELECTED_VEHICLES key used for input, so callers must read this one.
        val dataIntent: Intent = Intent().putExtra(EXTRA_SELECTED_VEHICLE, selectedVehicles)
        setResult(RESULT_OK, dataIntent)
    }

    override fun showActionMakeSubscriptionInactiveDialog() {
        DialogHelper.showConfirmDialog(this, supportFragmentManager, CONFIRM_ACTION_MAKE_INACTIVE_REQUEST_CODE,
            getString(R.string.inactive_subscription_title),
            getString(R.string.inactive_subscription_message),
            getString(R.string.inactive_subscription_positive),
            getString(R.string.inactive_subscription_negative))
    }

    override fun showConfirmSelectedVehiclesDialog(selectedVehicles: ArrayList<Vehicle>, subscriptionId: Long) {
        ConfirmSelectedVehiclesDialog.showInstance(
            fm = supportFragmentManager,
            requestCode = CONFIRM_CHANGE_REQUEST_CODE,
            selectedVehicles = selectedVehicles,
            subscriptionId = subscriptionId
        )
    }

    override fun showDescription() {
        binding.description.showView()
    }

    override fun showMaxVehiclesWarning() {
        contentView.showErrorSnackbarRes(R.string.max_vehicles)
    }

    override fun showNetworkError() {
        contentView.showErrorSnackbarRes(R.string.you_are_offline_try_again)
    }

    override fun showParsedError(parsedError: String) {
        contentView.showErrorSnackbar(parsedError)
    }

    override fun showProgress() {
        binding.progressBar.showView()
    }

    override fun showProgressDialog() {
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.please_wait_dots)
    }

    override fun showTitle(subscriptionName: String, locationName: String) {
        binding.apply {
            title.text = getString(R.string.subscription_at_location, subscriptionName, locationName)
            title.showView()
        }
    }

    override fun showUnhandledError() {
        contentView.showErrorSnackbarRes(R.string.something_wrong)
    }

    override fun updateVehicles(vehicles: ArrayList<Vehicle>, selectedVehicles: ArrayList<Vehicle>, maxVehicles: Int) {
        // A new adapter is built on every call, so the selection shown comes only from
        // selectedVehicles, and any taps made on the old adapter are discarded.
        adapter = VehicleSelectAdapter(vehicles, selectedVehicles, maxVehicles)
        binding.vehiclesList.adapter = adapter
    }

    companion object {
        /**
         * All openers use this request code except the fragment overload of
         * openForUpdateSubscriptionVehicles, which takes the caller's own code.
         */
        const val REQUEST_CHANGE_VEHICLES = 621

        /**
         * Dialog clicks arrive on the shared Events bus, so these codes tell the confirm change
         * dialog apart from the make inactive dialog.
         */
        private const val CONFIRM_CHANGE_REQUEST_CODE = 81
        private const val CONFIRM_ACTION_MAKE_INACTIVE_REQUEST_CODE = 82

        private const val EXTRA_SUB_ID = "SUBSCRIPTION_ID"
        private const val EXTRA_SELECTED_VEHICLES = "SELECTED_VEHICLES"
        private const val EXTRA_GOAL = "GOAL"
        private const val EXTRA_LICENCE_REQUIRE = "LICENCE_REQUIRE"

        private const val TAG_CONTACT_INFO = "TagContactInfoFragment"

        const val EXTRA_SELECTED_VEHICLE = "SELECTED_VEHICLE"

        /**
         * Slides in from the right. navigateBack plays the opposite transition on exit.
         */
        private fun activityOptions(context: Context): Bundle? {
            val options = ActivityOptions.makeCustomAnimation(context, R.anim.enter_from_right, R.anim.exit_to_left)
            return options.toBundle()
        }

        /**
         * Puts no subscription id or licence flag, so the presenter gets 0 and false for these
         * goals.
         */
        private fun openScreenForBuyWithGoal(
            activity: Activity,
            selectedVehicles: ArrayList<Vehicle>,
            goal: ChangeVehiclesPresenter.Goal
        ) {
            val intent = Intent(activity, ChangeVehicleActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_VEHICLES, selectedVehicles)
                putExtra(EXTRA_GOAL, goal)
            }
            activity.startActivityForResult(intent, REQUEST_CHANGE_VEHICLES, activityOptions(activity))
        }

        private fun openScreenForBuyWithGoalFromFragment(
            fragment: Fragment,
            selectedVehicles: ArrayList<Vehicle>,
            goal: ChangeVehiclesPresenter.Goal
        ) {
            val intent = Intent(fragment.context, ChangeVehicleActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_VEHICLES, selectedVehicles)
                putExtra(EXTRA_GOAL, goal)
            }
            // Without a context, no animation options are passed.
            fragment.startActivityForResult(intent, REQUEST_CHANGE_VEHICLES, fragment.context?.let { activityOptions(it) })
        }

        fun openForBuySessionVehicles(activity: Activity, currentVehicles: ArrayList<Vehicle>) {
            openScreenForBuyWithGoal(activity, currentVehicles, ChangeVehiclesPresenter.Goal.BUY_SES)
        }

        fun openForBuySubscriptionVehicles(activity: Activity, currentVehicles: ArrayList<Vehicle>) {
            openScreenForBuyWithGoal(activity, currentVehicles, ChangeVehiclesPresenter.Goal.BUY_SUB)
        }

        /**
         * This is the only opener that sets the licence purchase flag.
         */
        fun openForBuyReservationVehicles(activity: Activity,
                                          currentVehicles: ArrayList<Vehicle>,
                                          isLicenceRequired: Boolean) {
            val intent = Intent(activity, ChangeVehicleActivity::class.java).apply {
                putExtra(EXTRA_LICENCE_REQUIRE, isLicenceRequired)
                putExtra(EXTRA_SELECTED_VEHICLES, currentVehicles)
                putExtra(EXTRA_GOAL, ChangeVehiclesPresenter.Goal.BUY_RES)
            }
            activity.startActivityForResult(intent, REQUEST_CHANGE_VEHICLES, activityOptions(activity))
        }

        fun openForUpdateReservationVehicles(activity: Activity, currentVehicles: ArrayList<Vehicle>) {
            openScreenForBuyWithGoal(activity, currentVehicles, ChangeVehiclesPresenter.Goal.CHANGE_RES)
        }

        fun openForUpdateResVehiclesFromFragment(fragment: Fragment, currentVehicles: ArrayList<Vehicle>) {
            openScreenForBuyWithGoalFromFragment(fragment, currentVehicles, ChangeVehiclesPresenter.Goal.CHANGE_RES)
        }

        /**
         * A null vehicle list is stored as a null extra, which initPresenter turns into an empty
         * list through orEmptyArrayList.
         */
        fun openForUpdateSubscriptionVehicles(activity: Activity, currentVehicles: ArrayList<Vehicle>?, id: Long) {
            val intent = Intent(activity, ChangeVehicleActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_VEHICLES, currentVehicles)
                putExtra(EXTRA_SUB_ID, id)
                putExtra(EXTRA_GOAL, ChangeVehiclesPresenter.Goal.CHANGE_SUB)
            }
            activity.startActivityForResult(intent, REQUEST_CHANGE_VEHICLES, activityOptions(activity))
        }

        fun openForUpdateSubscriptionVehicles(fragment: Fragment, currentVehicles: ArrayList<Vehicle>, id: Long, requestCode: Int) {
            val intent = Intent(fragment.context, ChangeVehicleActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_VEHICLES, currentVehicles)
                putExtra(EXTRA_SUB_ID, id)
                putExtra(EXTRA_GOAL, ChangeVehiclesPresenter.Goal.CHANGE_SUB)
            }
            // The result comes back to the fragment under the caller's requestCode rather than
            // REQUEST_CHANGE_VEHICLES.
            fragment.startActivityForResult(intent, requestCode, fragment.context?.let { activityOptions(it) })
        }
    }
}
