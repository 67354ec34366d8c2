/*
 * Shows a verification-code screen whose widgets a PhoneVerifyPresenter drives through the
 * VerifyView methods, while the fragment itself only forwards taps and typed text to the
 * presenter. A forgot-password flag and a next-resend value travel from newInstance through the
 * fragment Bundle into PhoneVerifyParams when the presenter is first created. Once the view
 * exists, onViewCreated runs initViews, which wires the resend button, the code field's watcher
 * and Done key, and the verify button. Presenter callbacks then toggle buttons, progress bars and
 * texts. Errors appear as short Snackbars on the root layout.
 */
package app.auth.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.fadeIn
import app.extensions.fadeOut
import app.extensions.hideView
import app.extensions.makeInvisible
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentPhoneVerifyBinding
import io.brasazo.premiumparking.mvp.presenters.PhoneVerifyPresenter
import app.params.PhoneVerifyParams
import app.ui2.EnabledProvider
import analytics.KeyboardUtils
import app.parking.view.VerifyView
import app.work.WorkScheduler
import app.mvp.provideMoxyPresenter

class PhoneVerifyFragment : BaseFragment(R.layout.fragment_phone_verify), VerifyView, EnabledProvider {

    companion object {

        /**
         * Packs both values under the same keys that the presenter factory reads back, so a
         * fragment built another way falls back to false and 0 there.
         */
        fun newInstance(fromForgotPassword: Boolean, nextResent: Long) =
            PhoneVerifyFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("argForgotPassword", fromForgotPassword)
                    putLong("argNextResent", nextResent)
                }
            }
    }

    // The presenter receives its parameters from the fragment arguments
    private val presenter: PhoneVerifyPresenter by provideMoxyPresenter {
        // Missing values fall back twice, first through the getter default and then through the
        // elvis, so a null Bundle still yields PhoneVerifyParams(false, 0).
        PhoneVerifyParams(
            arguments?.getBoolean("argForgotPassword", false) ?: false,
            arguments?.getLong("argNextResent", 0L) ?: 0L
        )
    }
    /**
     * CreateMethod.BIND binds to the view already inflated from the layout id given to
     * BaseFragment rather than inflating a new one.
     */
    private val binding by viewBinding(FragmentPhoneVerifyBinding::class.java, CreateMethod.BIND)

    /**
     * btnVerify starts disabled here, and the watcher keeps it off until the field holds a
     * four-character code.
     */
    private fun initViews() = with(binding) {
        // btnResend is routed to onVerifyClick, which asks the presenter to resend, while
        // btnVerify is routed to onResendClick, which submits the typed code.
        btnResend.setOnClickListener(::onVerifyClick)
        etVerificationCode.addTextChangedListener(PhoneCodeWatcher(tiVerificationCode, this))
        btnVerify.setOnClickListener(::onResendClick)
        btnVerify.disableView()
        // Lets the keyboard's Done key submit the code the same way as btnVerify.
        etVerificationCode.setOnEditorActionListener(::onEditorAction)
    }

    private fun onVerifyClick(view: View) {
        presenter.resendCode()
    }

    private fun onResendClick(view: View) {
        submitCode()
    }

    /**
     * Returning true from submitCode marks Done as handled; any other action returns false so the
     * system processes it.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?) = when (actionId) {
        EditorInfo.IME_ACTION_DONE -> submitCode()
        else -> false
    }

    /**
     * Hides the keyboard first, then passes the raw field text to the presenter. Length is not
     * checked here, because only btnVerify's enabled state depends on the watcher.
     */
    private fun submitCode(): Boolean {
        KeyboardUtils.hideKeyboard(binding.btnVerify)
        presenter.verifyCode(binding.etVerificationCode.getText().toString())
        return true
    }

    override fun showNextStep() {
        binding.progressBarLoading.fadeIn()
    }

    override fun hideNextStep() {
        binding.progressBarResend.fadeOut()
    }

    /**
     * Reached through EnabledProvider; it cancels verification in the presenter and always reports
     * true.
     */
    override fun isEnabled(): Boolean {
        presenter.cancelVerification()
        return true
    }

    /**
     * Both numbers are formatted into the resend_code_in string shown on btnResend.
     */
    override fun showDateRange(start: Long, end: Long) {
        binding.btnResend.text =
            getString(R.string.resend_code_in, start, end)
    }

    override fun hideDateRange() {
        binding.progressBarVerify.makeInvisible()
    }

    override fun showSummary() {
        binding.btnVerify.setText(R.string.empty)
    }

    override fun hideSummary() {
        binding.btnVerify.disableView()
    }

    override fun showConfirmation() {
        binding.btnResend.isEnabled = false
    }

    override fun hideConfirmation() {
        binding.btnResend.isEnabled = true
    }

    /**
     * Only enqueues an FCM token update through WorkScheduler, and does nothing while the fragment
     * has no context.
     */
    override fun navigateNext() {
        context?.run { WorkScheduler.enqueueUpdateFcmToken(this) }
    }

    override fun showRetryButton() {
        binding.btnVerify.enableView()
    }

    override fun hideRetryButton() {
        binding.btnResend.text = getString(R.string.resend_code)
        binding.btnResend.showView()
    }

    override fun showFooter() {
        binding.containerContent.showView()
    }

    override fun hideFooter() {
        binding.btnResend.makeInvisible()
    }

    override fun showTimer() {
        binding.containerContent.hideView()
    }

    override fun hideTimer() {
        binding.progressBarLoading.fadeOut()
    }

    override fun showHeaderImage() {
        binding.progressBarResend.fadeIn()
    }

    override fun hideHeaderImage() {
        binding.progressBarVerify.showView()
    }

    override fun showBanner() {
        binding.btnVerify.setText(R.string.verify)
    }

    override fun showBannerText(title: String) {
        binding.tvEnterCode.text = getString(R.string.enter_phone_verification_code, title)
    }

    /**
     * Finishes the host activity with RESULT_OK, and is skipped when no activity is attached.
     */
    override fun exitWithResult() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showCodeForm() {
        binding.containerContent.showView()
    }

    override fun showResendButton() {
        binding.btnResend.showView()
        binding.btnResend.isEnabled = true
    }

    override fun hideCountdown() {
        binding.btnResend.text = getString(R.string.resend_code)
    }

    override fun showVerifyButton() {
        binding.btnVerify.enableView()
    }

    override fun hideVerifyButton() {
        binding.btnVerify.disableView()
    }

    /**
     * This and the two error methods below show a short Snackbar anchored on the root
     * fragmentPhoneVerify view.
     */
    override fun showNetworkError() {
        Snackbar.make(
            binding.fragmentPhoneVerify,
            R.string.you_are_offline_try_again,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(binding.fragmentPhoneVerify, parsedError, Snackbar.LENGTH_SHORT).show()
    }

    override fun showUnhandledError() {
        Snackbar.make(
            binding.fragmentPhoneVerify,
            R.string.something_wrong,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * A nested class without access to the fragment, so it receives the TextInputLayout and the
     * binding it needs to reach btnVerify.
     */
    class PhoneCodeWatcher(
        private val layout: TextInputLayout,
        private val binding: FragmentPhoneVerifyBinding
    ) :
        TextWatcher {

        // Clears the error and allows verifying once the code has four characters
        override fun afterTextChanged(s: Editable?) {
            val textString = s.toString()
            // Every edit clears any shown error, even before the code is complete.
            layout.error = null
            layout.isErrorEnabled = false
            // Exactly four characters enable the button: '123' or '12345' leave it disabled, and
            // '1234' enables it.
            binding.btnVerify.isEnabled = textString.length == 4
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
