/*
 * Collects a phone verification code in an alert dialog driven by a Moxy presenter, with the
 * dialog acting as the presenter's ProfileView. The launcher puts the phone number and resend time
 * in the arguments, and Kodein passes them to the presenter as VerifyPhoneNumberPopupParams. Both
 * the keyboard's done action and the positive button submit the code through submitCode to
 * presenter.verifyCode. The presenter answers through the view methods below, which set errors on
 * the code field, update the resend timer text, toggle the resend controls, and forward success to
 * the parent fragment's VerificationCodeCallback.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.extensions.attachErrorClearer
import app.extensions.fadeIn
import app.extensions.fadeOut
import app.extensions.hideView
import app.extensions.showView
import app.mvp.PresenterDelegate
import app.params.VerifyPhoneNumberPopupParams
import app.parking.view.ProfileView
import analytics.KeyboardUtils
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Profile
import io.brasazo.premiumparking.databinding.DialogVerifyPhoneNumberBinding
import io.brasazo.premiumparking.mvp.presenters.VerifyPhoneNumberPopupPresenter
import moxy.MvpAppCompatDialogFragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class VerifyPhoneNumberDialog : MvpAppCompatDialogFragment(), ProfileView, DIAware {
    interface VerificationCodeCallback {
        fun onVerificationSuccess(profile: Profile)
    }

    companion object Launcher {
        fun show(fragmentManager: FragmentManager, phoneNumber: String, resendIn: Long) {
            // An existing fragment under this tag blocks a second dialog.
            if (fragmentManager.findFragmentByTag(VerifyPhoneNumberDialog::class.java.name) != null) {
                return
            }
            VerifyPhoneNumberDialog().apply {
                arguments = Bundle().apply {
                    putString("PHONE_NUMBER", phoneNumber)
                    putLong("RESEND_CODE", resendIn)
                }
            }.show(fragmentManager, VerifyPhoneNumberDialog::class.java.name)
        }
    }
    override val di: DI by closestDI()

    /**
     * The presenter comes from Kodein with params built from the arguments by the fArg lambda;
     * missing values become an empty phone and a resend time of 0.
     */
    private val presenter: VerifyPhoneNumberPopupPresenter by PresenterDelegate(
            mvpDelegate,
            VerifyPhoneNumberPopupPresenter::class.java.name,
            instance<VerifyPhoneNumberPopupParams, VerifyPhoneNumberPopupPresenter>(fArg = {
                VerifyPhoneNumberPopupParams(
                        phone = arguments?.getString("PHONE_NUMBER") ?: "",
                        nextResend = arguments?.getLong("RESEND_CODE", 0L) ?: 0L
                )
            })
    )

    private val binding: DialogVerifyPhoneNumberBinding by viewBinding(CreateMethod.INFLATE)

    private var callback: VerificationCodeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires a parent fragment implementing VerificationCodeCallback; otherwise creation
        // throws.
        callback = parentFragment as? VerificationCodeCallback ?: throw ClassCastException("Calling Fragment must implement OnVerificationCodeCallback")
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val codeEditText = binding.etVerificationCode
        codeEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning true marks the done action as handled; any other action returns false
                // and is left to the default handling.
                submitCode()
                true
            } else {
                false
            }
        }

        val codeLayout = binding.tiVerificationCode
        codeEditText.attachErrorClearer(codeLayout)

        binding.btnResend.setOnClickListener {
            presenter.resendVerificationCode()
        }


        // The empty positive handler only makes the button appear; onStart replaces its listener
        // so that a tap submits the code without AlertDialog closing the dialog, leaving it open
        // for error messages.
        return AlertDialog.Builder(requireContext())
                .setPositiveButton(R.string.verify) { _, _ -> }
                .setNegativeButton(R.string.cancel_confirm_negative) { _, _ ->
                    presenter.trackCancelVerification()
                    // The cancel is reported to the presenter before the dialog closes.
                    dismiss()
                }
                .setView(binding.root)
                .create()
    }

    private fun submitCode() {
        // The window is readjusted before each submission, and the raw, untrimmed field text is
        // what the presenter verifies.
        KeyboardUtils.adjustWindowForKeyboard(activity)
        presenter.verifyCode(binding.etVerificationCode.text.toString())
    }

    override fun onDestroyView() {
        callback = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        KeyboardUtils.adjustWindowForKeyboard(activity)
    }

    override fun onStart() {
        super.onStart()
        (dialog as? AlertDialog)?.apply {
            // Set here because the button exists only after the dialog is shown; the tap goes
            // through the same path as the keyboard's done action.
            getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { submitCode() }
        }
    }

    override fun showNetworkError() {
        // Each error path overwrites the previous message on the code field's layout.
        binding.tiVerificationCode.error = getString(R.string.you_are_offline_try_again)
    }

    override fun showParsedError(parsedError: String) {
        binding.tiVerificationCode.error = parsedError
    }

    override fun showUnhandledError() {
        binding.tiVerificationCode.error = getString(R.string.something_wrong)
    }

    override fun showProfile(profile: Profile) {
        // Success is only forwarded to the parent; this method does not close the dialog, which
        // happens only through dismissDialog or a button.
        callback?.onVerificationSuccess(profile)
    }

    override fun showProfileLoading() {
        binding.progressBarResend.fadeIn()
    }

    override fun showProfileRange(latest: Long, total: Long) {
        // Both numbers are passed as format arguments to the resend_code_in string.
        binding.tvTimerValue.text = getString(R.string.resend_code_in, latest, total)
    }

    override fun refreshProfile() {
        binding.progressBarResend.fadeOut()
    }

    override fun hideProfileLoading() {
        binding.tvTimerValue.showView()
    }

    override fun showProfileName(phone: String) {
        binding.tvEnterCode.text = getString(R.string.enter_phone_verification_code, phone)
    }

    override fun hideProfileName() {
        // INVISIBLE rather than hideView keeps the container's space in the layout, so the
        // surrounding views don't shift.
        binding.containerSwitchBtnResend.visibility = View.INVISIBLE
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun showProfileEmail() {
        binding.btnResend.showView()
    }

    override fun hideProfileEmail() {
        binding.containerSwitchBtnResend.showView()
    }

    override fun showProfileAvatar() {
        binding.btnResend.hideView()
    }

    override fun hideProfileAvatar() {
        binding.tvTimerValue.hideView()
    }

}
