/*
 * Collects first name, last name, phone and email, validates them and passes the result to the
 * presenter, either as a phone verification request or as a profile to save. A "done" button is
 * added to the host activity's toolbar in onViewCreated and removed in onDestroyView. That button
 * and the phone field's keyboard done action both go through submitContactInfo. After
 * verification, onVerificationSuccess merges the typed names and email into the returned profile
 * before saving. The other view callbacks let the presenter fill fields, toggle views, show
 * progress on the button and report errors as snackbars.
 */
package app.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.base.BaseFragment
import app.dialogs.VerifyPhoneNumberDialog
import app.events.ContactInfoConfirmedEvent
import app.extensions.attachErrorClearers
import app.extensions.hideView
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.extensions.toSafeString
import app.extensions.validateRequiredEmail
import app.extensions.validateNotBlank
import app.extensions.validateRequiredPhone
import app.mvp.PresenterDelegate
import app.parking.view.ContactInfoView2
import analytics.KeyboardUtils
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputLayout
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Profile
import io.brasazo.premiumparking.databinding.FragmentContactInfoBinding
import io.brasazo.premiumparking.databinding.ViewSendButtonBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ContactInfoPresenter
import org.kodein.di.instance

// the send button's progress view
private val ViewSendButtonBinding.progress get() = progressView

/**
 * Acts both as the presenter's view and as the verification dialog's callback.
 */
class ContactInfoFragment : BaseFragment(R.layout.fragment_contact_info), ContactInfoView2,
    VerifyPhoneNumberDialog.VerificationCodeCallback {

    private val binding by viewBinding(FragmentContactInfoBinding::class.java, CreateMethod.BIND)

    // Presenter is resolved from the DI container and kept by Moxy's delegate
    private val presenter: ContactInfoPresenter by PresenterDelegate(
        mvpDelegate,
        ContactInfoPresenter::class.java.name,
        instance<ContactInfoPresenter>()
    )

    /**
     * Kept so onDestroyView can detach the send button from the activity's toolbar.
     */
    private var toolbar: Toolbar? = null
    /**
     * Set only between initToolbar and onDestroyView, so progress calls outside that window do
     * nothing.
     */
    private var sendButtonBinding: ViewSendButtonBinding? = null

    @SuppressLint("InflateParams")
    private fun addSendButton(toolbar: Toolbar) {
        val binding = ViewSendButtonBinding.inflate(layoutInflater)
        // Layout gravity END places the button at the toolbar's trailing end.
        toolbar.addView(binding.root, Toolbar.LayoutParams(Gravity.END))
        binding.text.apply {
            text = getString(R.string.done)
            setOnClickListener { submitContactInfo() }
        }
        sendButtonBinding = binding
    }

    private fun initToolbar() {
        // If the fragment has no activity or the activity has no action_bar view, no send button
        // is added and progress updates are skipped.
        activity?.let { activity ->
            toolbar = activity.findViewById<Toolbar>(R.id.action_bar)?.also { toolbar ->
                addSendButton(toolbar)
            }
        }
    }

    private fun setupPhoneInput() {
        setupValidation()
        // For DONE, the result of submitContactInfo decides whether the action is consumed; false
        // for other actions leaves them to default handling.
        binding.etPhone.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> submitContactInfo()
                else -> false
            }
        }
    }

    /**
     * The && chain short-circuits, so checking stops at the first invalid field and only that
     * field gets an error. Returns true once all four pass.
     */
    private fun submitContactInfo(): Boolean = with(binding) {
        if (etFirstName.validateNotBlank {
            showFieldError(tiFirstName, R.string.fill_info_please)
        } && etLastName.validateNotBlank {
            showFieldError(tiLastName, R.string.fill_info_please)
        } && etPhone.validateRequiredPhone {
            showFieldError(tiPhone, R.string.validate_phone)
        } && etEmail.validateRequiredEmail {
            showFieldError(tiEmail, R.string.validate_email)
        }) {
            // While the phones container is visible, only the number goes to the presenter for
            // verification; otherwise the four fields are saved at once as a new Profile.
            if (containerPhones.isVisible) {
                presenter.verifyPhone(binding.etPhone.text.toString())
            } else {
                presenter.saveProfile(Profile().apply {
                    firstName = binding.etFirstName.text.toSafeString()
                    lastName = binding.etLastName.text.toSafeString()
                    email = binding.etEmail.text.toSafeString()
                    phone = binding.etPhone.text.toSafeString()
                })
            }
            true
        } else {
            false
        }

    }

    /**
     * Pairs each edit text with its input layout so attachErrorClearers can act on the matching
     * layout.
     */
    private fun setupValidation() = with(binding) {
        (mapOf(
                etFirstName to tiFirstName,
                etLastName to tiLastName,
                etPhone to tiPhone,
                etEmail to tiEmail
            )).attachErrorClearers()
    }

    private fun showFieldError(
        textInputLayout: TextInputLayout,
        @StringRes errorTextRes: Int
    ) {
        textInputLayout.error = getString(errorTextRes)
    }

    override fun showRetry() {
        binding.tiEmail.showView()
    }

    override fun onVerificationSuccess(profile: Profile) {
        presenter.apply {
            // The phone is not copied from the form, so the profile keeps the phone it arrived
            // with.
            profile.firstName = binding.etFirstName.text.toSafeString()
            profile.lastName = binding.etLastName.text.toSafeString()
            profile.email = binding.etEmail.text.toSafeString()
            saveProfile(profile)
        }
    }

    override fun hideRetry() {
        binding.containerPhones.hideView()
        binding.tvVerifyHint.hideView()
    }

    override fun navigateToItem(phone: String, rev: Long) {
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        VerifyPhoneNumberDialog.show(childFragmentManager, phone, rev)
    }

    override fun showEmptyList() {
        binding.containerPhones.showView()
        binding.tvVerifyHint.showView()
    }

    override fun setTitle(phone: String) {
        binding.etPhone.setText(phone)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.etEmail)
    }

    override fun hideProgress() {
        // Restores the label that showProgress blanked and hides the spinner.
        sendButtonBinding?.let { binding ->
            binding.progress.hideView()
            binding.text.text = getString(R.string.done)
        }
    }

    override fun navigateBack() {
        // Posts ContactInfoConfirmedEvent through Events instead of navigating from here.
        Events.post(ContactInfoConfirmedEvent())
    }

    override fun setHint(name: String) {
        binding.etLastName.setText(name)
    }

    override fun setError(name: String?) {
        binding.etFirstName.apply {
            setText(name)
            // Puts the cursor after the inserted text; a null name leaves an empty field, so the
            // position is 0.
            setSelection(length())
        }
    }

    override fun setSubtitle(email: String?) {
        binding.etEmail.setText(email)
    }

    override fun hideEmptyList() {
        binding.tiEmail.hideView()
    }

    override fun onDestroyView() {
        // The toolbar belongs to the activity and outlives this view, so the button must be
        // removed here or a recreated view would add a second one.
        toolbar?.removeView(sendButtonBinding?.root)
        sendButtonBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus starts on the first name, the first field submitContactInfo checks.
        binding.etFirstName.requestFocus()
        setupPhoneInput()
        initToolbar()
    }

    override fun showNetworkError() {
        binding.root.showErrorSnackbarRes(R.string.no_internet_connection)
    }

    override fun showParsedError(parsedError: String) {
        binding.root.showErrorSnackbar(parsedError)
    }

    override fun showProgress() {
        // Blanks the label so the progress view shows alone while a request runs.
        sendButtonBinding?.let { binding ->
            binding.text.text = getString(R.string.empty)
            binding.progress.showView()
        }
    }

    override fun showUnhandledError() {
        binding.root.showErrorSnackbarRes(R.string.something_wrong)
    }

    companion object {
        fun newInstance() = ContactInfoFragment()
    }
}
