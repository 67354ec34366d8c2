package app.fragments

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.adapters.ProductListAdapter
import app.adapters.SubscriptionAdapter2
import app.base.BaseFragment
import app.events.HistoryFragmentOpenEvent
import app.events.SignInOrSignUpEvent
import app.extensions.hideView
import app.extensions.makeInvisible
import app.extensions.showView
import app.extensions.styleSnackbar
import app.mvp.PresenterDelegate
import app.parking.view.ParkingCheckoutView
import app.work.WorkScheduler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.activities.ChangeSubscriptionActivity
import io.brasazo.premiumparking.activities.ChangeVehicleActivity
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.PaymentInformationActivity
import io.brasazo.premiumparking.activities.SubscriptionActivity
import io.brasazo.premiumparking.activities.SubscriptionReactivateActivity
import io.brasazo.premiumparking.api.models.SubscriptionPaymentInfo
import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.FragmentMyProfileBinding
import io.brasazo.premiumparking.events.Events
import app.ui2.EnabledProvider
import app.ui2.RouterHolder as RouterProvider
import io.brasazo.premiumparking.mvp.presenters.MyProfilePresenter
import com.google.android.gms.wallet.PaymentsClient as c_2
import payments.googlepay.checkGooglePayAvailability
import payments.googlepay.GooglePayManager
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

/**
 * Acts as the ParkingCheckoutView for the profile screen: the presenter calls these view methods,
 * and each one only shows, hides or fills widgets, opens another screen or posts an event. Method
 * names often do not match the widgets they touch, so check each body before rewiring presenter
 * calls. EnabledProvider is answered through isEnabled.
 */
class MyProfileFragment : BaseFragment(R.layout.fragment_my_profile), ParkingCheckoutView, EnabledProvider {

    /**
     * Binds to the view inflated from the layout passed to BaseFragment. It is usable only while
     * the fragment's view exists, so it must not be touched before onViewCreated or after the view
     * is destroyed.
     */
    private val binding: FragmentMyProfileBinding by viewBinding(CreateMethod.BIND)

    /**
     * Payments client created once in onCreate. It stays null if no activity was attached then,
     * and showCouponInput then does nothing.
     */
    private var notifier: c_2? = null
    /**
     * Looked up in the parent fragment's view and not in this fragment's layout.
     */
    private var toolbar: Toolbar? = null

    // The presenter is resolved from the DI container with the parent fragment's router as argument
    private val presenterDelegate: PresenterDelegate<MyProfilePresenter> = PresenterDelegate(
        mvpDelegate, MyProfilePresenter::class.java.name,
        instance<Router, MyProfilePresenter> { (parentFragment as RouterProvider).router }
    )


    /**
     * The first access builds the presenter through the delegate. That lambda casts parentFragment
     * to RouterHolder, so this fragment must sit inside a parent implementing it, or the cast
     * throws.
     */
    private val presenter: MyProfilePresenter by presenterDelegate
    /**
     * Both adapters are recreated in setupRecyclerAdapters for each new view. Presenter callbacks
     * that arrive while they are null are dropped by the ?.run and ?.let guards.
     */
    private var activeSubsAdapter: SubscriptionAdapter2? = null
    private var groupSubsAdapter: ProductListAdapter? = null

    private fun setupRecyclerAdapters() {
        // Null when the parent has no view or no R.id.toolbar. In that case showCouponError has no
        // effect.
        toolbar = parentFragment?.view?.findViewById(R.id.toolbar)

        // Each of the five callbacks forwards the clicked subscription id unchanged to its
        // presenter action. Their order must match SubscriptionAdapter2's constructor parameters.
        activeSubsAdapter = SubscriptionAdapter2(
                { id ->
                    presenter.onSubscriptionClick(id)
                },
                { id ->
                    presenter.openChangeSubscription(id)
                },
                { id ->
                    presenter.openSubscriptionVehicles(id)
                },
                { id ->
                    presenter.openChangePayment(id)
                },
                { id ->
                    presenter.openReactivateScreen(id)
                }
        )



        // The first callback receives an item position and a completion flag. The second receives
        // an id and a product id for a purchase.
        groupSubsAdapter = ProductListAdapter(
                { position, isCompleted ->
                    presenter.updateItemState(position, isCompleted)
                },
                { id, productId ->
                    presenter.purchaseProduct(id, productId)
                }
        )

        // Over-scroll glow is turned off on both lists, and each list is attached to its freshly
        // created adapter.
        binding.rvActiveSubs.run {
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = activeSubsAdapter
        }

        binding.rvGroupSubscription.run {
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = groupSubsAdapter
        }

    }

    /**
     * Every listener only forwards to a presenter method. Navigation and state changes come back
     * later through the view methods below.
     */
    private fun setupClickListeners() {
        binding.cvContactInfo.setOnClickListener {
            presenter.openAccountEdit()
        }

        binding.layoutVehicleInfo.setOnClickListener {
            presenter.openVehicleEdit()
        }
        binding.cardAddPayment.setOnClickListener {
            presenter.openCardEdit()
        }
        binding.btnSignOut.setOnClickListener {
            presenter.signOut()
        }
        binding.viewNotificationLayout.setOnClickListener {
            presenter.openNotifications()
        }
        binding.btnTickets.setOnClickListener {
            presenter.openTickets()
        }
        binding.viewHelp.setOnClickListener {
            presenter.openHelpCenter()
        }
        binding.viewFeedback.setOnClickListener {
            presenter.openFeedback()
        }
        binding.viewAbout2.setOnClickListener {
            presenter.openAboutApp()
        }
        binding.scanBtn.setOnClickListener {
            presenter.onSignInClick()
        }
        binding.btnAllSubs.setOnClickListener {
            presenter.openAllActiveSubscriptions()
        }
        binding.tvResend.setOnClickListener {
            presenter.resendVerificationEmail()
        }
    }

    /**
     * Listeners and adapters are wired on every new view, because the binding and its
     * RecyclerViews are new each time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupRecyclerAdapters()
    }

    /**
     * When the adapter does not exist yet, the list is ignored and the RecyclerView stays as it
     * is.
     */
    override fun showProducts(list: List<Product>) {
        groupSubsAdapter?.run {
            setProducts(list)
            binding.rvGroupSubscription.showView()
        }
    }
    /**
     * Deletes the FCM token through WorkScheduler. If the fragment is detached and context is
     * null, no work is enqueued.
     */
    override fun removeFCMToken() {
        context?.let { ctx ->
            WorkScheduler.enqueueDeleteFcmToken(ctx)
        }
    }

    /**
     * Despite its name, this opens the authentication activity from this fragment.
     */
    override fun showLoadingSpinner() {
        AuthActivity.openAuthActivityFromFragment(this)
    }


    /**
     * Refreshes view state and reloads the profile once the view hierarchy is restored. onResume
     * repeats both calls.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.updateViewState()
        presenter.loadProfile()
    }

    /**
     * Replaces the whole arguments bundle with the current scroll offsets, so any earlier
     * arguments are lost. layoutListener reads these keys back after the next onStart.
     */
    override fun onPause() {
        super.onPause()
        arguments = bundleOf(
            "scroll_x" to binding.profileScrollView.scrollX,
            "scroll_y" to binding.profileScrollView.scrollY
        )
    }

    /**
     * Runs on the first layout pass after each start and then unregisters itself, so the saved
     * offsets are reapplied once, not on later relayouts. With no arguments nothing scrolls, and
     * a missing key scrolls to 0.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // The listener removes itself before scrolling, so a scrollTo that triggers another layout
        // does not call it again.
        override fun onGlobalLayout() {
            binding.profileScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            arguments?.let { bundle ->
                binding.profileScrollView.scrollTo(
                    bundle.getInt("scroll_x", 0),
                    bundle.getInt("scroll_y", 0)
                )
            }
        }
    }

    /**
     * Registered on each start, so offsets saved in onPause are restored after the returning
     * layout pass.
     */
    override fun onStart() {
        super.onStart()
        binding.profileScrollView.viewTreeObserver
            .addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Removing the listener here covers a stop that happens before any layout pass ran. Removing a
     * listener that was already removed is harmless.
     */
    override fun onStop() {
        super.onStop()
        binding.profileScrollView.viewTreeObserver
            .removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Each resume reloads, so changes made on screens opened from here appear when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        presenter.updateViewState()
        presenter.loadProfile()
    }


    /**
     * Fills the vehicle row and hides the empty placeholder. hideDurationPicker undoes exactly
     * these changes.
     */
    override fun setLicensePlate(vehicle: Vehicle) {
        binding.tvVehicle.run {
            setBackgroundResource(R.drawable.ic_vehicle_multiple)
            text = vehicle.licensePlate
            showView()
        }

        binding.tvVehicleState.run {
            text = vehicle.stateFull
            showView()
        }

        binding.ivEmptyVehicle.hideView()
    }

    /**
     * The title and list are shown only when the adapter exists. hideConfirmation clears the list
     * and hides both again.
     */
    override fun showSubscriptions(list: List<Subscription>) {
        activeSubsAdapter?.run {
            submitList(list)
            binding.tvActiveSubsTitle.showView()
            binding.rvActiveSubs.showView()
        }
    }

    /**
     * The count is formatted into the button label. With 3, for example, the string receives 3 in
     * its placeholder.
     */
    override fun showTimeOption(count: Int) {
        binding.btnAllSubs.text = getString(R.string.all_active_subscriptions, count)
        binding.btnAllSubs.showView()
    }

    override fun showNetworkError() {
        Snackbar.make(binding.profileContainer, R.string.you_are_offline_try_again, Snackbar.LENGTH_SHORT).styleSnackbar().show()
    }

    /**
     * Request code 302 is the branch onActivityResult uses to read PAYMENT_ID.
     */
    override fun navigateToChangePaymentScreen(subscriptionId: Long, paymentId: Long) {
        PaymentInformationActivity.openPaymentInfoScreenForResultFromFrag(this@MyProfileFragment, 302, subscriptionId = subscriptionId, applyWallet = false, paymentId = paymentId, state = SubscriptionPaymentInfo)
    }

    override fun navigateToChangeSubscriptionScreen(subscriptionId: Long) {
        context?.let { context ->
            val options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_up_info, R.anim.no_change)
            // onActivityResult has no branch for code 59, so its result only reaches the super
            // call.
            startActivityForResult(ChangeSubscriptionActivity.getIntent(context, subscriptionId), 59, options.toBundle())
        }
    }

    override fun navigateToReactivateScreen(subscriptionId: Long) {
        context?.let { context ->
            val options = ActivityOptions.makeCustomAnimation(context, R.anim.enter_from_right, R.anim.exit_to_left)
            // Code 299 also has no branch in onActivityResult.
            startActivityForResult(
                SubscriptionReactivateActivity.createIntent(context, subscriptionId), 299, options.toBundle())
        }
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(binding.profileContainer, parsedError, Snackbar.LENGTH_LONG).styleSnackbar().show()
    }

    override fun showUnhandledError() {
        Snackbar.make(binding.profileContainer, R.string.something_wrong, Snackbar.LENGTH_LONG).styleSnackbar().show()
    }

    /**
     * Switches the payment card to its default texts and the wallet icon.
     */
    override fun showNoSubscriptions() {
        binding.tvNew.setText(R.string.payment_information)
        binding.tvCardExpire.setText(R.string.set_default_pay_method)
        binding.licensePlateIcon.setImageResource(R.drawable.ic_wallet)
    }

    override fun showSubscriptionsLoading() {
        // Posts a HistoryFragmentOpenEvent on the Events bus; no widget changes.
        Events.post(HistoryFragmentOpenEvent())
    }

    override fun showRetryOption() {
        binding.tvResend.makeInvisible()
    }

    /**
     * Chooses the plural form by num and inserts num into it. For example, 1 picks the singular
     * form and 5 picks the plural form with 5.
     */
    override fun showSelectedOption(num: Int) {
        binding.tvSelectedVehicleLabel.text = getString(R.string.manage_saved_vehicles)
        binding.tvVehiclesCount.text = resources.getQuantityString(R.plurals.vehicles, num, num)
        binding.tvVehiclesCount.showView()
    }

    override fun hideSubscriptions() {
        binding.btnAllSubs.hideView()
    }

    override fun showConfirmation() {
        binding.tvResend.showView()
    }

    override fun hideSelectedOption() {
        binding.btnSignOut.hideView()
    }

    /**
     * Opens LocationActivity to activate a group subscription, passing type and block unchanged,
     * with a fade transition. It needs an attached activity.
     */
    override fun showDateRange(type: Int, block: Int) {
        activity?.let { ctx ->
            startActivity(LocationActivity.createIntentForActivateGroupSub(ctx, type, block),
                ActivityOptions.makeCustomAnimation(ctx, R.anim.fade_in, R.anim.fade_out).toBundle())
        }
    }

    override fun showTermsDialog() {
        binding.tvResend.hideView()
    }

    override fun showSubscriptionPeriod(type: Int) {
        groupSubsAdapter?.markItemSelected(type)
    }

    /**
     * Restores the empty-vehicle state that setLicensePlate replaced.
     */
    override fun hideDurationPicker() {
        binding.ivEmptyVehicle.showView()
        binding.tvVehicle.hideView()
        binding.tvVehicleState.hideView()
        binding.tvSelectedVehicleLabel.text = getString(R.string.provide_vehicle_license_plate)
    }

    override fun showDuration(icon: Int) {
        binding.licensePlateIcon.setImageResource(icon)
    }

    override fun showSubscriptionNotice() {
        // Unlike the other snackbars here, this one is shown without styleSnackbar.
        Snackbar.make(binding.profileContainer, R.string.payment_method_change_success, Snackbar.LENGTH_LONG).show()
    }

    override fun hideResendProgress() {
        binding.pbResend.hideView()
    }

    override fun hideLoadingSpinner() {
        binding.rvGroupSubscription.hideView()
    }

    /**
     * Shows the snackbar that confirms the verification email was sent.
     */
    override fun showPurchaseSuccess() {
        Snackbar.make(binding.profileContainer, R.string.verify_email_sent, Snackbar.LENGTH_LONG).styleSnackbar().show()
    }

    override fun hideSubscriptionNotice() {
        binding.btnSignOut.showView()
    }

    /**
     * Submitting an empty list before hiding stops stale rows from reappearing when the section is
     * shown again.
     */
    override fun hideConfirmation() {
        activeSubsAdapter?.submitList(listOf())
        binding.tvActiveSubsTitle.hideView()
        binding.rvActiveSubs.hideView()
    }

    override fun showPromoSuccess() {
        binding.tvCardExpire.hideView()
    }

    /**
     * Sets the parent's toolbar title. Nothing happens if the toolbar was not found.
     */
    override fun showCouponError(title: String) {
        toolbar?.title = title
    }

    /**
     * Checks Google Pay availability with the retained client and hands the result to
     * presenter.loadPaymentMethod.
     */
    override fun showCouponInput() {
        notifier?.let { client ->
            client.checkGooglePayAvailability {
                presenter.loadPaymentMethod(it)
            }
        }
    }

    override fun showPaymentProgress() {
        binding.pbResend.showView()
    }

    /**
     * Passes back handling to the presenter and reports true every time.
     */
    override fun isEnabled(): Boolean {
        presenter.goBack()
        return true
    }

    /**
     * The month and year are formatted into card_expires, and the expiry line is shown again after
     * showPromoSuccess hid it.
     */
    override fun showRange(month: Int, year: Int) {
        binding.tvCardExpire.showView()
        binding.tvCardExpire.text = resources.getString(R.string.card_expires, month, year)
    }

    override fun showExpiration(subscriptionId: Long) {
        activity?.let {
            val options = ActivityOptions.makeCustomAnimation(it, R.anim.enter_from_right, R.anim.exit_to_left)
            startActivity(SubscriptionActivity.createIntent(it, subscriptionId), options.toBundle())
        }
    }

    /**
     * Only codes 302 and 2147 are handled, and each only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            302 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Bundle.getLong yields 0 for a missing key, and that passes the -11 filter.
                    // Only a value of exactly -11 skips cancelSubscription.
                    data?.extras?.getLong("PAYMENT_ID")
                        ?.takeIf { it != -11L }
                        ?.let { presenter.cancelSubscription(it) }
                }
            }
            2147 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The presenter refreshes first, and then SignInOrSignUpEvent tells other
                    // listeners about the sign-in.
                    presenter.refresh()
                    Events.post(SignInOrSignUpEvent())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained fragment keeps the instance, and with it notifier, across configuration
        // changes. This is why the client is created only here.
        retainInstance = true
        activity?.let {
            notifier = GooglePayManager.createPaymentsClient(it)
        }
    }

    override fun showVehicleChoices(vehicles: ArrayList<Vehicle>?, subscriptionId: Long) {
        activity?.let {
            // A null vehicle list is replaced by an empty one before opening the change-vehicle
            // screen.
            ChangeVehicleActivity.openForUpdateSubscriptionVehicles(it, vehicles ?: arrayListOf(), subscriptionId)
        }
    }

    /**
     * These text setters fill the contact and payment rows with the given strings. Their
     * visibility is toggled separately by the show/hide pairs below.
     */
    override fun showPromoError(number: String) {
        binding.tvNew.text = number
    }

    override fun showCoupon(name: String) {
        binding.tvName.text = name
    }

    override fun showPurchaseError(phone: String) {
        binding.tvPhone.text = phone
    }

    override fun showOrderNumber(email: String) {
        binding.tvEmail.text = email
    }

    override fun showProductPrice(position: Int) {
        groupSubsAdapter?.markItemDeselected(position)
    }

    /**
     * groupVerifyEmail is shown here and hidden by hidePaymentProgress.
     */
    override fun hideProducts() {
        binding.groupVerifyEmail.showView()
    }

    override fun hidePaymentProgress() {
        binding.groupVerifyEmail.hideView()
    }

    /**
     * tvName is shown here and hidden by hideCouponInput.
     */
    override fun showSubscriptionsLoaded() {
        binding.tvName.showView()
    }

    override fun hideCouponInput() {
        binding.tvName.hideView()
    }

    override fun showSubscriptionList() {
        binding.tvVehiclesCount.hideView()
    }

    /**
     * cvDefaultSettings is toggled by showVehicleInfo and showOrderSummary.
     */
    override fun showVehicleInfo() {
        binding.cvDefaultSettings.showView()
    }

    override fun showOrderSummary() {
        binding.cvDefaultSettings.hideView()
    }

    /**
     * btnTickets is toggled by showEmptyCart and hideVehicleInfo.
     */
    override fun showEmptyCart() {
        binding.btnTickets.showView()
    }

    override fun hideVehicleInfo() {
        binding.btnTickets.hideView()
    }

    override fun showContactInfo() {
        binding.cvContactInfo.showView()
    }

    override fun hideContactInfo() {
        binding.cvContactInfo.hideView()
    }

    /**
     * tvPhone is toggled by showLicenseInput and hideReceipt.
     */
    override fun showLicenseInput() {
        binding.tvPhone.showView()
    }

    override fun hideReceipt() {
        binding.tvPhone.hideView()
    }

    /**
     * tvEmail is shown here and hidden by showPriceChanged.
     */
    override fun hideCheckout() {
        binding.tvEmail.showView()
    }

    override fun showPriceChanged() {
        binding.tvEmail.hideView()
    }

    /**
     * The sign-in card is shown here and hidden by hideRetryOption.
     */
    override fun showReceipt() {
        binding.cvSignIn.showView()
    }

    override fun hideRetryOption() {
        binding.cvSignIn.hideView()
    }

    companion object
}
