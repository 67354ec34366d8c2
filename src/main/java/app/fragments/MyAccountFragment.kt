/*
 * Account screen where the user views and edits first name, last name, phone and email, driven by
 * MyAccountPresenter through the ParkingScreenView methods. When its view is created, it takes
 * over the parent fragment's toolbar: it sets the title and back arrow and adds a Done view. That
 * view's save icon validates email, then phone, before passing all four fields to the presenter.
 * The presenter, built with the parent's router, calls back to fill fields, toggle buttons and
 * hints, set field errors and open the phone dialogs. A phone change goes from
 * NewPhoneNumberDialog to the presenter, then VerifyPhoneNumberDialog, then saveProfile.
 */
package app.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import analytics.KeyboardUtils
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import app.dialogs.NewPhoneNumberDialog
import app.dialogs.VerifyPhoneNumberDialog
import app.extensions.attachErrorClearers
import app.extensions.validateOptionalEmail
import app.extensions.validateOptionalPhone
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Profile
import io.brasazo.premiumparking.databinding.FragmentMyAccountBinding
import io.brasazo.premiumparking.databinding.ViewDoneButtonBinding
import app.ui2.EnabledProvider
import app.ui2.RouterHolder as RouterProvider
import io.brasazo.premiumparking.mvp.presenters.MyAccountPresenter
import app.mvp.PresenterDelegate
import org.kodein.di.instance
import ru.terrakok.cicerone.Router
import app.parking.view.ParkingScreenView

class MyAccountFragment :
    BaseFragment(R.layout.fragment_my_account),
    ParkingScreenView,
    EnabledProvider,
    NewPhoneNumberDialog.PhoneNumberCallback,
    VerifyPhoneNumberDialog.VerificationCodeCallback {

    /**
     * Done view placed in the parent's toolbar. Null means it is not attached, either not yet set
     * up or already removed, and onDestroyView checks this before touching the toolbar.
     */
    private var doneButtonBinding: ViewDoneButtonBinding? = null
    private var toolbar: Toolbar? = null
    /**
     * Set true by showCardError and false by hideWarning. Tapping the phone field opens the edit
     * screen only while it is true.
     */
    private var editingEnabled = false

    private val binding by viewBinding(FragmentMyAccountBinding::class.java, CreateMethod.BIND)

    // The presenter receives the router of the parent fragment
    private val presenter: MyAccountPresenter by PresenterDelegate(
        mvpDelegate,
        MyAccountPresenter::class.java.name,
        instance<Router, MyAccountPresenter> { (parentFragment as RouterProvider).router }
    )

    /**
     * Acts as back navigation: it asks the presenter to go back, restores the logo icon, clears
     * the navigation listener and removes the Done view. Returns true in every case. The toolbar's
     * back arrow and hideSearch both call it.
     */
    override fun isEnabled(): Boolean {
        presenter.goBack()
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_logo_vector)
            setNavigationOnClickListener(null)
            removeView(doneButtonBinding?.root)
        }
        doneButtonBinding = null
        return true
    }

    private fun setupViews() {
        initToolbar()
        binding.btnVerify.setOnClickListener {
            // The presenter verifies the phone only when the field passes validation. The lambda
            // passed to the validator calls showSettings on the presenter.
            if (binding.etPhone.validateOptionalPhone({ presenter.showSettings() })) {
                presenter.verifyCurrentPhone()
            }
        }
        binding.etPhone.setOnClickListener {
            if (editingEnabled) {
                presenter.openEditScreen()
            }
        }
        (mapOf(binding.etPhone to binding.tiPhone, binding.etEmail to binding.tiEmail)).attachErrorClearers()
    }

    private fun initToolbar() {
        // The toolbar is looked up in the parent's view, so the parent must already have one. If
        // none is found, toolbar stays null and the Done view is created but never added.
        toolbar = parentFragment?.view?.findViewById(io.brasazo.premiumparking.R.id.toolbar)
        val myAccountBinding = ViewDoneButtonBinding.inflate(layoutInflater)
        toolbar?.apply {
            title = getString(R.string.my_account)
            setNavigationIcon(R.drawable.ic_back_arrow)
            setNavigationOnClickListener {
                this@MyAccountFragment.isEnabled()
            }
            // END gravity places the Done view at the trailing side of the toolbar.
            addView(myAccountBinding.root, Toolbar.LayoutParams(Gravity.END))
        }

        myAccountBinding.ivSave.setOnClickListener {
            // Email is checked first, and phone is checked only if email passes. The save reaches
            // the presenter only when both pass, with the raw text of all four fields.
            if (binding.etEmail.validateOptionalEmail({
                    presenter.openContactDetails()
                })) {
                if (binding.etPhone.validateOptionalPhone({
                        presenter.showSettings()
                    })
                ) {
                    presenter.saveContactInfo(binding.etFirstName.text.toString(), binding.etLastName.text.toString(), binding.etPhone.text.toString(), binding.etEmail.text.toString())
                }
            }
        }
        // Stored only after its listener is attached, and a non-null value here is what lets
        // onDestroyView and isEnabled remove it later.
        doneButtonBinding = myAccountBinding
    }

    override fun showProgress() {
        // This progress indicator lives inside the Done view, so it does nothing once that view
        // has been removed.
        doneButtonBinding?.progress?.isVisible = true
    }

    override fun hideProgress() {
        doneButtonBinding?.progress?.isVisible = false
    }

    override fun showNetworkError() {
        Snackbar.make(binding.coordinator, R.string.you_are_offline_try_again, Snackbar.LENGTH_SHORT).show()
    }

    override fun showToastMessage(message: String) {
        // The message appears in the verify hint text on the screen, not as a toast.
        binding.tvVerifyHint.text = message
    }

    override fun showUnhandledError() {
        Snackbar.make(binding.coordinator, R.string.something_wrong, Snackbar.LENGTH_SHORT).show()
    }

    override fun showAuthorizationRequired() {
        binding.tvVerifyHint.isGone = true
    }

    override fun showParsedError(parsedError: String) {
        val snackback = Snackbar.make(binding.coordinator, parsedError, 0)
        // The Snackbar text view is fixed at four lines so longer parsed messages get more room.
        snackback.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setLines(4)
        snackback.show()
    }

    override fun hideSearch() {
        // Runs the same teardown as back navigation, including presenter.goBack.
        isEnabled()
    }

    override fun showError(lastName: String) {
        // Fills the last-name field with the given text.
        binding.etLastName.setText(lastName, TextView.BufferType.EDITABLE)
    }

    override fun hideError() {
        // Together with showReservationsEmpty, this switches the phone field between editable and
        // read-only by setting focusable and long-clickable together.
        binding.etPhone.isFocusable = true
        binding.etPhone.isLongClickable = true
    }

    override fun showCardError() {
        editingEnabled = true
    }

    override fun showHint(firstName: String) {
        binding.etFirstName.setText(firstName, TextView.BufferType.EDITABLE)
    }

    override fun showMessage(phone: String) {
        binding.etPhone.setText(phone, TextView.BufferType.EDITABLE)
    }

    override fun showRenewalSuccess() {
        // Opens NewPhoneNumberDialog in the child fragment manager. The number comes back through
        // onPhoneNumberChanged, which this fragment implements.
        NewPhoneNumberDialog.show(childFragmentManager)
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        presenter.requestPhoneVerification(phoneNumber)
    }

    override fun showNoInternet() {
        binding.btnVerify.isGone = true
    }

    override fun showRetryButton() {
        binding.btnVerify.isVisible = true
    }

    override fun hideRetryButton() {
        // Hides the save icon, and hideEmptyState shows it again.
        doneButtonBinding?.ivSave?.isGone = true
    }

    override fun showReservationsEmpty() {
        binding.etPhone.isFocusable = false
        binding.etPhone.isLongClickable = false
    }

    override fun showTicketExpired() {
        binding.tiEmail.error = getString(R.string.validate_email)
    }

    override fun showTimeExpired() {
        binding.tiPhone.error = getString(R.string.validate_phone)
    }

    override fun showEmptyState() {
        binding.tvVerifyHint.isVisible = true
    }

    override fun hideEmptyState() {
        doneButtonBinding?.ivSave?.isVisible = true
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.etEmail)
    }

    override fun showRemainingTime(phone: String, remainingTime: Long) {
        // Passes the phone and remaining time to the verification dialog unchanged. A successful
        // check comes back through onVerificationSuccess.
        VerifyPhoneNumberDialog.show(childFragmentManager, phone, remainingTime)
    }

    override fun onVerificationSuccess(profile: Profile) {
        // The verified profile from the dialog goes to the presenter to be stored.
        presenter.saveProfile(profile)
    }

    override fun hideWarning() {
        editingEnabled = false
    }

    override fun showWarning(email: String) {
        binding.etEmail.setText(email, TextView.BufferType.EDITABLE)
    }

    override fun onDestroyView() {
        // Only while the Done button is still this screen's, so a newer screen's toolbar stays.
        if (doneButtonBinding != null) toolbar?.apply {
            setNavigationIcon(R.drawable.ic_logo_vector)
            setNavigationOnClickListener(null)
            removeView(doneButtonBinding?.root)
        }
        // Both references are dropped so the parent's toolbar and the Done view are not held after
        // this view is gone.
        toolbar = null
        doneButtonBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs after super so the binding and the parent's view are ready.
        setupViews()
    }
}
