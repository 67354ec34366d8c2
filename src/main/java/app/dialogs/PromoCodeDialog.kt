/*
 * Collects a promo code in an AlertDialog. The KEY_ACTIVE_PARKING argument decides whether the
 * code is applied through a PromoCodeApplier from the host activity or used to price parking
 * through a CostCalculator from the activity or parent fragment. On Apply the input is validated,
 * the form is swapped for a progress view while the returned Single runs, and then a result event
 * is posted and the dialog dismissed, or the error is written onto the input layout. Requests live
 * in a composite that onDestroyView clears, and the factory will not show a second copy under the
 * same tag.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.events.CompletePromoCodeApplyEvent
import app.events.ParkingTimeSelectedEvent
import app.events.PromoCodeErrorEvent
import app.extensions.attachErrorClearer
import app.extensions.forceUppercase
import app.extensions.singleIoToMainThread
import app.extensions.validateNotBlank
import app.ui2.CostCalculator
import app.ui2.PromoCodeApplier
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import analytics.KeyboardUtils
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.errors.ErrorParkingCostHolder
import io.brasazo.premiumparking.api.models.errors.RxOnErrorConsumerForPromoCode
import io.brasazo.premiumparking.databinding.DialogEnterPromoCodeMaterialBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import logging.Logger2

class PromoCodeDialog : DialogFragment() {
    private val binding: DialogEnterPromoCodeMaterialBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Cached in onStart so showLoading and hideLoading can hide and restore the positive button;
     * it stays null if the dialog is not an AlertDialog.
     */
    private var applyButton: Button? = null
    /**
     * Both helpers are resolved on first use and then kept, so a host found once is reused for
     * later clicks.
     */
    private var parkingCostCalculator: CostCalculator? = null
    private var discountCalculator: PromoCodeApplier? = null
    /**
     * True sends Apply to applyPromoCode; false, also the value when no argument is present, sends
     * it to calculateParkingCost.
     */
    private var activeParking = false
    private val disposables = CompositeDisposable()

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activeParking = arguments?.getBoolean(KEY_ACTIVE_PARKING) ?: false

        binding.etPromoCode.forceUppercase()
        binding.etPromoCode.attachErrorClearer(binding.tilPromoCode)

        val dialog = AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(),
                R.style.MaterialAlertDialogStyle
            )
        )
            // The real click handling is attached in onStart
            .setPositiveButton(R.string.apply) { _, _ -> }
            .setNegativeButton(io.brasazo.premiumparking.R.string.cancel) { _, _ -> dismiss() }
            .setView(binding.root)
            .create()
        // Requests that the soft keyboard be shown as soon as the dialog window appears, so the
        // code can be typed right away.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        KeyboardUtils.adjustWindowForKeyboard(activity)
    }

    override fun onDestroyView() {
        // clear() disposes pending requests but keeps the composite reusable, and it stops a late
        // result from touching the binding or dismissing after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        val alertDialog = dialog as? AlertDialog
        applyButton = alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
        alertDialog?.also {
            // Buttons can be fetched only after the dialog is shown, which has happened by
            // onStart. Replacing the button's own listener stops the AlertDialog from closing by
            // itself on Apply, so it stays open when validation or the request fails.
            it.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener { v -> onApplyButtonClick(v) }
        }
    }

    private fun onApplyButtonClick(@Suppress("UNUSED_PARAMETER") v: View) {
        binding.etPromoCode.run {
            // The lambda puts the validation message on the input layout, and the entered text is
            // used only when validateNotBlank returns true.
            if (validateNotBlank { displayError(this@PromoCodeDialog.context?.getString(R.string.validate_promo_code)) }) {
                text.toString().also {
                    if (activeParking) {
                        applyPromoCode(it)
                    } else {
                        calculateParkingCost(it)
                    }
                }
            }
        }
    }

    private fun applyPromoCode(promoCode: String) {
        // Only the activity is checked here, so if it is not a PromoCodeApplier a click does
        // nothing beyond validation.
        if (discountCalculator == null && activity is PromoCodeApplier) {
            discountCalculator = activity as PromoCodeApplier
        }

        // showLoading runs on subscribe and hideLoading runs after whichever callback ends the
        // Single. On success the keyboard is hidden, a ParkingTimeSelectedEvent carries the result
        // and the dialog is dismissed.
        discountCalculator?.apply {
            applyPromoCode(promoCode)
                .singleIoToMainThread()
                .doOnSubscribe { showLoading() }
                .doAfterTerminate { hideLoading() }
                .subscribeBy(
                    onError = {
                        object : ErrorConsumer() {
                            /**
                             * The ErrorConsumer's accept picks which of these handlers gets the
                             * throwable, and each writes its message onto the input layout.
                             */
                            override fun handleUnhandledError() =
                                displayError(context?.getString(R.string.something_wrong))

                            override fun handleParsedError(parsedError: String) =
                                displayError(parsedError)

                            override fun handleNetworkError() =
                                displayError(getString(R.string.you_are_offline_try_again))
                        }.accept(it)
                    },
                    onSuccess = {
                        KeyboardUtils.hideKeyboard(binding.etPromoCode)
                        Events.post(ParkingTimeSelectedEvent(it))
                        dismiss()
                    }
                ).addTo(disposables)
        }
    }

    private fun calculateParkingCost(promoCode: String) {
        if (parkingCostCalculator == null && activity is CostCalculator) {
            parkingCostCalculator = activity as CostCalculator
        }

        // The parent fragment is tried only when the activity is not a CostCalculator, so the
        // activity takes precedence.
        if (parkingCostCalculator == null && parentFragment is CostCalculator) {
            parkingCostCalculator = parentFragment as CostCalculator
        }

        // On success the event carries both the computed result and the code that produced it.
        parkingCostCalculator?.apply {
            calculate(promoCode)
                .singleIoToMainThread()
                .doOnSubscribe { showLoading() }
                .doAfterTerminate { hideLoading() }
                .subscribeBy(
                    onError = {
                        object : RxOnErrorConsumerForPromoCode() {
                            override fun handleUnhandledError() =
                                displayError(context?.getString(R.string.something_wrong))

                            override fun handleParsedError(parsedError: String) =
                                displayError(parsedError)

                            override fun handleNetworkError() =
                                displayError(getString(R.string.you_are_offline_try_again))

                            /**
                             * This error is not written into the field. Instead the keyboard is
                             * hidden and a PromoCodeErrorEvent is posted with the dialog itself,
                             * which stays open for the event's receiver to handle.
                             */
                            override fun handlePromoCodeHoursLimitExceeded(parsedError: ErrorParkingCostHolder.ErrorList) {
                                Logger2.log("handlePromoCodeHoursLimitExceeded")
                                KeyboardUtils.hideKeyboard(binding.etPromoCode)
                                Events.post(PromoCodeErrorEvent(parsedError, this@PromoCodeDialog))
                            }
                        }.accept(it)
                    },
                    onSuccess = {
                        KeyboardUtils.hideKeyboard(binding.etPromoCode)
                        Events.post(CompletePromoCodeApplyEvent(it, promoCode))
                        dismiss()
                    }
                ).addTo(disposables)
        }
    }

    /**
     * A null message, for example when context is gone, clears any error shown on the layout.
     */
    private fun displayError(message: String?) {
        binding.tilPromoCode.error = message
    }

    private fun showLoading() {
        applyButton?.visibility = View.GONE
        binding.progressLayout.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the content's space in the layout while the progress
        // layout is visible.
        binding.contentLayout.visibility = View.INVISIBLE
    }

    private fun hideLoading() {
        applyButton?.visibility = View.VISIBLE
        binding.progressLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    companion object PromoCodeDialogFactory {
        private const val KEY_ACTIVE_PARKING = "KEY_ACTIVE_PARKING"

        fun show(fragmentManager: FragmentManager) {
            // Uses the default activeParking of false, which leads to the cost-calculation path.
            showDialog(fragmentManager)
        }

        fun showDialog(fragmentManager: FragmentManager, activeParking: Boolean = false) {
            if (fragmentManager.findFragmentByTag(PromoCodeDialog::class.java.name) != null) {
                return
            }
            val arguments = Bundle()
            PromoCodeDialog().apply {
                // Stored in the arguments bundle, so onCreateDialog can read the flag back even
                // when the fragment is recreated.
                arguments.putBoolean(KEY_ACTIVE_PARKING, activeParking)
                this.arguments = arguments
                show(fragmentManager, PromoCodeDialog::class.java.name)
            }
        }
    }
}
