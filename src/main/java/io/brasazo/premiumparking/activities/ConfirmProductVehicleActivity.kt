/*
 * Runs the last purchase step: it shows the product's address, rate name and the vehicles to pick,
 * and sends the choice to ConfirmProductVehiclePresenter. The presenter drives the screen through
 * the ConfirmProductVehicleView callbacks, and the activity reports button taps, screen results
 * and bus events back to it. The same Continue button has two modes, and the presenter picks one
 * by calling one of the two listener setters. The contact-info step is an overlay fragment on the
 * back stack, and back-press handling depends on whether that fragment is present.
 */
package io.brasazo.premiumparking.activities

import app.adapters.VehicleSelectAdapter
import app.mvp.provideMoxyPresenter
import analytics.KeyboardUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import app.dialogs.DialogHelper
import app.events.ContactInfoConfirmedEvent
import app.extensions.hideView
import app.extensions.orEmptyArrayList
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.fragments.ContactInfoFragment
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.room.entity.State
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import io.brasazo.premiumparking.databinding.FragmentPurchaseConfirmationBinding
import io.brasazo.premiumparking.events.Events
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.brasazo.premiumparking.mvp.presenters.ConfirmProductVehiclePresenter
import app.parking.view.ConfirmProductVehicleView

class ConfirmProductVehicleActivity : BaseMvpAppCompatActivityWithBackIcon(), ConfirmProductVehicleView {

	private val binding: FragmentPurchaseConfirmationBinding by viewBinding()
	private var adapter: VehicleSelectAdapter? = null

	private val presenter: ConfirmProductVehiclePresenter by provideMoxyPresenter()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.fragment_purchase_confirmation)
		// With no extras, loadProduct is never called. With extras but no product id, getInt gives
		// 0.
		intent?.extras?.let {
			val productId = it.getInt(EXTRA_PRODUCT_ID)
			presenter.loadProduct(productId)
		}
		binding.viewHeader.setLastStep()
		initListeners()
	}

	override fun onStart() {
		super.onStart()
		// Each subscription is stored under this activity in the shared Events.subscriptions()
		// map, and the CompositeDisposable is created the first time.
		val updateVehiclesSubscription = Events.bus
				.ofType(ContactInfoConfirmedEvent::class.java)
				.subscribe { contactInfoConfirmed() }
		Events.subscriptions().getOrPut(this) { CompositeDisposable() }.add(updateVehiclesSubscription)
		Events.register(this)
	}

	private fun contactInfoConfirmed() {
		// Pops the ContactInfoFragment that navigateToContactInfoScreen added to the back stack,
		// so the purchase screen is visible again.
		supportFragmentManager.popBackStackImmediate()
	}

	private fun initListeners() {
		binding.btnManageVehicles.setOnClickListener { presenter.navigateToAddVehicle() }
		binding.autoCompleteView.setStateClickListener { presenter.openStateSelection() }
	}

	override fun navigateToBack() {
		// Calls the superclass handler directly, which skips the confirm dialog in this class's
		// onBackPressed.
		super.onBackPressed()
		overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
	}

	override fun navigateToStateSelection() {
		VehicleStateActivity.startActivity(this, REQUEST_CODE_STATE)
	}

	override fun navigateToContactInfoScreen() {
		val fragment = ContactInfoFragment.newInstance()
		val tag = fragment.javaClass.simpleName
		// The fragment is added on top of the container rather than replacing it, and its class
		// name is used as both tag and back-stack name, so back or popBackStackImmediate removes
		// it.
		supportFragmentManager.beginTransaction()
				.setCustomAnimations(R.anim.slid_up, R.anim.no_change, R.anim.fade_in, R.anim.fade_out)
				.add(binding.fragmentContainerContactInfo.id, fragment, tag)
				.addToBackStack(tag)
				.commit()
	}

	override fun navigateToAddVehicleScreen() {
		// This literal request code must match the first branch in onActivityResult.
		AddVehicleActivity.openAddVehicleScreenForResult(this, 6941)
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Results that are cancelled or not OK are ignored for both request codes.
		if (resultCode != Activity.RESULT_OK) return
		when (requestCode) {
			6941 -> {
				data?.extras?.let {
					// If the "vehicle" extra is missing, getInt gives 0.
					val statePosition = it.getInt("vehicle")
					presenter.loadNewVehicle(statePosition)
				}
			}
			REQUEST_CODE_STATE -> {
				data?.extras?.let {
					// If the key is missing, loadState gets -1 rather than 0.
					val stateId = it.getInt("extra_state_position", -1)
					presenter.loadState(stateId)
				}
			}
		}
	}

	override fun navigateReceiptScreen(receiptId: Long) {
		val intent = SubscriptionActivity.createIntent(this@ConfirmProductVehicleActivity, receiptId)
		startActivity(intent)
		// Finishing here means back from the receipt does not return to this confirmation.
		finish()
	}

	override fun setVehicles(vehicles: List<Vehicle>, selectedVehicles: List<Vehicle>) {
		// A new adapter is built on every call, which drops any selection the user made in the
		// previous one.
		adapter = VehicleSelectAdapter(vehicles, selectedVehicles)
		binding.rvPurchaseConfirmation.adapter = adapter
		binding.groupVehicles.showView()
	}

	override fun hideVehiclesList() {
		binding.groupVehicles.hideView()
	}

	fun hideAddress() {
		binding.tvAddress.hideView()
	}

	fun hideRateName() {
		binding.tvRateName.hideView()
	}

	override fun showAddress(address: String) {
		binding.tvAddress.text = address
	}

	override fun showVehicleDescription() {
		binding.tvSubDesc.showView()
	}

	override fun hideVehicleDescription() {
		binding.tvSubDesc.hideView()
	}

	override fun setRateName(name: String) {
		binding.tvRateName.text = name
	}

	override fun addNewVehicle(vehicle: Vehicle) {
		// Does nothing if setVehicles has not created an adapter yet.
		adapter?.addVehicle(vehicle)
	}

	override fun setState(state: State?) {
		binding.autoCompleteView.setState(state)
	}

	override fun showContinueButton() {
		binding.btnContinue.showView()
	}

	override fun showNewVehicleContainer() {
		binding.containerNewVehicle.showView()
		binding.autoCompleteView.focusLicensePlate()
	}


	override fun hideKeyboard() {
		KeyboardUtils.hideKeyboard(binding.autoCompleteView)
	}

	override fun setContinueForNewVehicleClickListener() {
		// This replaces any listener set by setContinueForConfirmClickListener; whichever setter
		// runs last decides what Continue does.
		binding.btnContinue.setOnClickListener {
			// The presenter is called only when submitVehicle hands back a vehicle.
			binding.autoCompleteView.submitVehicle { presenter.selectVehicle(it) }
		}
	}

	override fun setContinueForConfirmClickListener() {
		binding.btnContinue.setOnClickListener {
			// If there is no adapter yet, the empty-list fallback still sends a list, so the
			// presenter decides whether to call showChooseVehicleError.
			val selectedVehicles = adapter?.getSelectedVehicles().orEmptyArrayList()
			presenter.confirmVehicles(selectedVehicles)
		}
	}

	override fun hideNewVehicleContainer() {
		binding.containerNewVehicle.hideView()
	}

	override fun setVehicleParams(vehicleParams: VehicleParams) {
		binding.autoCompleteView.setAutoCompleteFields(vehicleParams)
	}

	override fun showProgress() {
		DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.please_wait_dots)
	}

	override fun hideProgress() {
		DialogHelper.hideProgressDialog(this)
	}

	override fun showNetworkError() {
		binding.root.showErrorSnackbarRes(R.string.no_internet_connection)
	}

	override fun showParsedError(parsedError: String) {
		binding.root.showErrorSnackbar(parsedError)
	}

	override fun showUnhandledError() {
		binding.root.showErrorSnackbar(getString(R.string.something_wrong))
	}

	override fun showChooseVehicleError() {
		binding.root.showErrorSnackbar(getString(R.string.error_choose_vehicle))
	}

	override fun onBackPressed() {
		// With no fragment attached, back asks for confirmation. The positive button only closes
		// the dialog and keeps the user here, while the negative button asks the presenter to
		// leave.
		if (supportFragmentManager.fragments.isEmpty()) {
			AlertDialog.Builder(this)
					.setMessage(R.string.confirm_back_title)
					.setPositiveButton(R.string.confirm_back_positive) { dialog, _ -> dialog.dismiss() }
					.setNegativeButton(R.string.confirm_back_negative) { dialog, _ ->
						presenter.navigateBack()
						dialog.dismiss()
					}.show()
		} else {
			// When a fragment such as the contact-info overlay is attached, the default handling
			// pops it instead.
			super.onBackPressed()
		}
	}

	companion object {
		private const val REQUEST_CODE_STATE = 345
		private const val EXTRA_PRODUCT_ID = "PRODUCT_ID"

		fun createIntent(context: Context, productId: Int): Intent =
				Intent(context, ConfirmProductVehicleActivity::class.java).apply {
					putExtra(EXTRA_PRODUCT_ID, productId)
				}
	}
}
