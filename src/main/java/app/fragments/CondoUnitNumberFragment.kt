/*
 * Collects a condo unit number and sends it to CondoParkingPresenter.checkPromoCode after checking
 * that it is not blank. The check runs from the button or the keyboard's Done action. The
 * presenter is built with a ParkingTimeType taken from the arguments and then drives the view
 * through the callbacks: progress, button state and label, hint, theme colours and errors.
 * UnitNumberTextWatcher clears every shown error on each edit. Across the lifecycle, system bars
 * are shown in onStart and hidden again in onStop, and the keyboard is hidden in onPause.
 */
package app.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import analytics.KeyboardUtils
import app.base.BaseFragment
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.forceUppercase
import app.extensions.hideView
import app.extensions.makeInvisible
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.extensions.tintMultiply
import app.extensions.toColorInt
import app.extensions.validateNotBlank
import app.parking.view.CondoParkingView
import app.util.hideBarsForFragment
import app.util.showSystemBars
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputLayout
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.databinding.FragmentCondoUnitNumberBinding
import io.brasazo.premiumparking.mvp.presenters.CondoParkingPresenter
import app.mvp.provideMoxyPresenter

class CondoUnitNumberFragment : BaseFragment(R.layout.fragment_condo_unit_number),
    CondoParkingView {

    companion object {
        private const val PARKING_TYPE = "parking_type"

        /**
         * The type may be null, and it is stored in the arguments under PARKING_TYPE, so a
         * recreated fragment reads the same value.
         */
        fun newInstance(type: ParkingTimeType?): CondoUnitNumberFragment {
            return CondoUnitNumberFragment().also { it.arguments = bundleOf(PARKING_TYPE to type) }
        }
    }

    /**
     * If the argument is missing or is not a ParkingTimeType, the safe cast yields null and the
     * presenter gets ParkingTimeType.SESSION.
     */
    private val presenter by provideMoxyPresenter<ParkingTimeType, CondoParkingPresenter> { arguments?.getSerializable(PARKING_TYPE) as? ParkingTimeType ?: ParkingTimeType.SESSION }
    private val binding by viewBinding<FragmentCondoUnitNumberBinding>()

    private fun setupListeners() = binding.run {
        btnCheckAvailableSpace.setOnClickListener {
            etCondoUnitNumber.validateAndCheck()
        }

        etCondoUnitNumber.run {
            forceUppercase()

            addTextChangedListener(
                UnitNumberTextWatcher(tiCondoUnitNumber, this@CondoUnitNumberFragment)
            )
            // Only IME_ACTION_DONE is consumed by returning true; any other action returns false
            // so the editor's default handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    etCondoUnitNumber.validateAndCheck()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * validateNotBlank returns a Boolean and runs the lambda on failure. For blank input the error
     * text goes on tiCondoUnitNumber and takeIf drops the result, so the presenter is not called.
     * For input such as "A12" the text is passed to checkPromoCode as it is, already uppercased by
     * forceUppercase.
     */
    private fun EditText.validateAndCheck() {
        validateNotBlank { binding.tiCondoUnitNumber.error = getString(R.string.validate_condo_parking) }
            .takeIf { it }?.let { presenter.checkPromoCode(text.toString()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun showUnhandledError() {
        binding.layout.showErrorSnackbarRes(R.string.something_wrong)
    }

    /**
     * Server-parsed errors go into the inline tvError view, while unhandled and network errors use
     * snackbars. The next edit hides tvError again through hideError.
     */
    override fun showParsedError(parsedError: String) {
        binding.tvError.run {
            text = parsedError
            showView()
        }
    }

    override fun showNetworkError() {
        binding.layout.showErrorSnackbarRes(R.string.you_are_offline_try_again)
    }

    override fun showHint(hint: String) = with(binding) {
        tiCondoUnitNumber.hint = hint
    }

    /**
     * Sets the text back after clearCheckButtonLabel has emptied it.
     */
    override fun restoreCheckButtonLabel() = binding.btnCheckAvailableSpace.run {
        text = getString(R.string.check_available_space)
    }

    override fun showProgress() = binding.pbCheck.showView()
    override fun hideProgress() = binding.pbCheck.hideView()

    /**
     * It is not part of the view interface; UnitNumberTextWatcher calls it after every text
     * change.
     */
    fun hideError() = binding.tvError.makeInvisible()

    /**
     * Focuses the unit field and opens the keyboard after a delay, so input can continue in this
     * field.
     */
    override fun navigateToNext() = binding.etCondoUnitNumber.run {
        requestFocus()
        KeyboardUtils.showKeyboardWithDelay(this)
    }

    override fun hideKeyboard() = binding.etCondoUnitNumber.run {
        clearFocus()
        KeyboardUtils.hideKeyboard(this)
    }

    override fun disableCheckButton() = binding.btnCheckAvailableSpace.disableView()
    override fun enableCheckButton() = binding.btnCheckAvailableSpace.enableView()

    override fun showInputError(label: String?) {
        binding.tvTitle.text = label
    }

    override fun clearCheckButtonLabel() {
        binding.btnCheckAvailableSpace.text = ""
    }

    /**
     * The button background is tinted in multiply mode with the theme's content colour, and the
     * button text and progress indicator both take the theme's text colour.
     */
    override fun applyColorTheme(colorTheme: ColorTheme) {
        with(binding) {
            btnCheckAvailableSpace.background.tintMultiply(colorTheme.contentColor.toColorInt())
            btnCheckAvailableSpace.setTextColor(colorTheme.textColor.toColorInt())
            pbCheck.setColor(colorTheme.textColor.toColorInt())
        }
    }

    /**
     * Hiding the keyboard on pause keeps it from staying open over whatever screen comes next.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Paired with onStop: the bars are visible only while this fragment is started.
     */
    override fun onStart() {
        super.onStart()
        showSystemBars(activity)
    }

    override fun onStop() {
        super.onStop()
        hideBarsForFragment(activity)
    }

    /**
     * Keeps a reference to the fragment so it can call hideError from the text callback.
     */
    class UnitNumberTextWatcher(
        private val layout: TextInputLayout,
        private val fragment: CondoUnitNumberFragment,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Each change clears the TextInputLayout error and hides tvError, so any validation or
         * server message disappears as soon as the user edits.
         */
        override fun afterTextChanged(s: Editable?) {
            val promoCode = s.toString()
            layout.error = null
            layout.isErrorEnabled = false
            fragment.hideError()
        }
    }
}
