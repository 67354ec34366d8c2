/*
 * Collects a partner's contact details in five text fields and hands them to an injected presenter
 * once they pass validation. Submission starts from either the send button or the IME done action
 * on the postal field. Both paths run the same short-circuit validation before building a
 * ContactInfo. The presenter calls back through the ContactInfoView methods to prefill fields,
 * hide the keyboard, report errors, or finish. Finishing goes back one screen and broadcasts the
 * saved info as a SessionCostEvent.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import analytics.KeyboardUtils
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputLayout
import app.events.SessionCostEvent
import app.extensions.attachErrorClearers
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.toSafeString
import app.extensions.validateRequiredEmail
import app.extensions.validateNotBlank
import app.extensions.validateRequiredPhone
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ContactInfo
import io.brasazo.premiumparking.databinding.FragmentPartnerContactInfoBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.PartnerContactInfoPresenter
import app.mvp.PresenterDelegate
import app.parking.view.ContactInfoView
import org.kodein.di.instance

class PartnerContactInfoFragment() : BaseFragment(R.layout.fragment_partner_contact_info),
    ContactInfoView {

    /**
     * Binds to the view already inflated from the layout passed to the BaseFragment constructor,
     * so it is only usable between view creation and destruction.
     */
    private val binding: FragmentPartnerContactInfoBinding by viewBinding(
        FragmentPartnerContactInfoBinding::class.java,
        CreateMethod.BIND
    )

    // Presenter is resolved from the DI container and bound to the Moxy delegate
    private val presenter: PartnerContactInfoPresenter by PresenterDelegate(
        mvpDelegate,
        PartnerContactInfoPresenter::class.java.name,
        instance<PartnerContactInfoPresenter>()
    )

    override fun showContactEmail(postalCode: String) {
        binding.etPostal.setText(postalCode)
    }

    override fun showContactPhone(phone: String) {
        binding.etPhone.setText(phone)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.etEmail)
    }

    override fun fillContactInfo(contactInfo: ContactInfo?) {
        // Navigation back happens even when contactInfo is null; only the event post is skipped in
        // that case, because the elvis return exits before Events.post runs.
        activity?.onBackPressed()
        Events.post(SessionCostEvent(contactInfo ?: return))
    }

    override fun showContactName(name: String) {
        binding.etLastName.setText(name)
    }

    override fun showContactAddress(name: String) {
        binding.etFirstName.apply {
            setText(name)
            // Moves the cursor to the end of the prefilled text, since this field receives focus
            // in onViewCreated.
            setSelection(length())
        }
    }

    override fun showContactCompany(email: String) {
        binding.etEmail.setText(email)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives initial focus to the first-name field before listeners are attached.
        binding.etFirstName.requestFocus()
        setupListeners()
    }

    override fun showNetworkError() {
        binding.root.showErrorSnackbarRes(R.string.no_internet_connection)
    }

    override fun showParsedError(parsedError: String) {
        binding.root.showErrorSnackbar(parsedError)
    }

    override fun showUnhandledError() {
        binding.root.showErrorSnackbarRes(R.string.something_wrong)
    }

    private fun setupListeners() {
        attachValidators()

        // Returns the submission result, so the done action counts as handled only when validation
        // passed; other actions and failed validation return false.
        binding.etPostal.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndSubmit()
            } else {
                false
            }
        }

        binding.btnSend.setOnClickListener {
            validateAndSubmit()
        }
    }

    // Fields are checked in order; validation stops at the first invalid field
    private fun validateAndSubmit(): Boolean {
        // Because && short-circuits, at most one field error is set per attempt; for example, with
        // a blank first name only tiFirstName gets an error and the remaining fields are not
        // checked.
        val isNextEnabled = binding.etFirstName.validateNotBlank {
            showFieldError(binding.tiFirstName, R.string.fill_info_please)
        } && binding.etLastName.validateNotBlank {
            showFieldError(binding.tiLastName, R.string.fill_info_please)
        } && binding.etPostal.validateNotBlank {
            showFieldError(binding.tiPostal, R.string.fill_info_please)
        } && binding.etPhone.validateRequiredPhone {
            showFieldError(binding.tiPhone, R.string.validate_phone)
        } && binding.etEmail.validateRequiredEmail {
            showFieldError(binding.tiEmail, R.string.validate_email)
        }

        if (isNextEnabled) {
            // Arguments follow the order first name, last name, email, phone, postal, which
            // differs from the validation order above.
            val contactInfo = ContactInfo(
                binding.etFirstName.text.toSafeString(),
                binding.etLastName.text.toSafeString(),
                binding.etEmail.text.toSafeString(),
                binding.etPhone.text.toSafeString(),
                binding.etPostal.text.toSafeString()
            )
            presenter.saveContactInfo(contactInfo)
            return true
        }

        return false
    }

    private fun attachValidators() {
        // Pairs each EditText with its enclosing TextInputLayout, the same layouts that
        // showFieldError writes errors into.
        val inputs = mapOf(
            binding.etFirstName to binding.tiFirstName,
            binding.etLastName to binding.tiLastName,
            binding.etPhone to binding.tiPhone,
            binding.etEmail to binding.tiEmail,
            binding.etPostal to binding.tiPostal
        )

        inputs.attachErrorClearers()
    }

    private fun showFieldError(layout: TextInputLayout, messageRes: Int) {
        // Resolves the string resource at call time, which requires the fragment to be attached to
        // a context.
        layout.error = getString(messageRes)
    }

    companion object {

        fun create() = PartnerContactInfoFragment()
    }
}
