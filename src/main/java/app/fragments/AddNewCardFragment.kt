/*
 * Builds its presenter from the parking type and session type in the arguments, then drives it
 * from clicks: save, promo code, camera. The presenter answers through the PromoCodeView callbacks
 * below. Promo results arrive as CompletePromoCodeApplyEvent on the Events bus. A granted camera
 * permission sends the flow back to the presenter's scan request.
 */
package app.fragments

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.graphics.toColorInt
import analytics.PriceFormatter
import app.base.BaseFragment
import app.dialogs.PromoCodeDialog
import app.dialogs.formatCardFields
import app.dialogs.readCardFields
import app.events.CompletePromoCodeApplyEvent
import app.extensions.attachErrorClearers
import app.extensions.hideView
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.extensions.tintMultiply
import app.mvp.provideMoxyPresenter
import app.params.AddNewCardParams
import app.parking.view.PromoCodeView
import app.ui2.CostCalculator
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import io.brasazo.premiumparking.databinding.FragmentAddNewCardBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.AddNewCardPresenter
import io.reactivex.rxjava3.core.Single

/**
 * The card step of the purchase flow (Screens.AddNewCardScreen): a card or bank account is saved
 * through Stripe and the server, or a promo code that makes the purchase free skips the step.
 * Either way the flow goes on to the checkout of its parking type.
 */
class AddNewCardFragment : BaseFragment(R.layout.fragment_add_new_card), PromoCodeView, CostCalculator {

    /**
     * A missing parking-type argument falls back to SESSION; a missing or null session type stays
     * null.
     */
    private val presenter: AddNewCardPresenter by provideMoxyPresenter<AddNewCardParams, AddNewCardPresenter> {
        AddNewCardParams(
            arguments?.getSerializable(ARG_PARKING_TYPE) as? ParkingTimeType ?: ParkingTimeType.SESSION,
            arguments?.getSerializable(ARG_SESSION_TYPE) as? ProfileSessionType
        )
    }

    /**
     * BIND binds the view that BaseFragment already inflated from R.layout.fragment_add_new_card;
     * it does not inflate a new one.
     */
    private val binding by viewBinding(FragmentAddNewCardBinding::class.java, CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.llPaymentContainer) {
            formatCardFields(cardNumber, cardExpiry, cardCv2)
            mapOf(cardNumber to cardNumberLayout, cardExpiry to cardExpiryLayout, cardCv2 to cardCv2Layout,
                bankAccountNumber to bankAccountNumberLayout, routingNumber to routingNumberLayout,
                nameOnAccount to nameOnAccountLayout).attachErrorClearers()
            // The card form starts selected with the bank form hidden, which matches the radio
            // listener's rules before any change.
            creditCardRadioButton.isChecked = true
            achPaymentLayout.hideView()
            // Exactly one form is visible: choosing ACH shows the bank fields and hides the card
            // fields, and any other choice does the reverse.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                val ach = checkedId == achRadioButton.id
                cardPaymentLayout.visibility = if (ach) View.GONE else View.VISIBLE
                achPaymentLayout.visibility = if (ach) View.VISIBLE else View.GONE
            }
            // The presenter decides what follows; a permission it asks for comes back through
            // onRequestPermissionsResult.
            cameraIcon.setOnClickListener { presenter.requestCameraAccess() }
        }
        binding.viewPromoCode.promoCodeView.setOnClickListener { presenter.showPromoCodeDialog() }
        binding.btnContinue.setOnClickListener { submit() }
        // The subscription is tied to viewLifecycleOwner, so events stop with the view and a
        // recreated view subscribes again.
        Events.subscribe<CompletePromoCodeApplyEvent>(viewLifecycleOwner) { presenter.handleCostEvent(it) }
    }

    /**
     * isRemoving is true only when the fragment is really leaving, not when it is recreated for a
     * configuration change, so a rotation keeps the code.
     */
    override fun onDestroy() {
        // leaving the step before paying drops a promo code that only this step applied
        if (isRemoving) presenter.clearPromoIfApplied()
        super.onDestroy()
    }

    /**
     * Sends one form: ACH when its radio button is checked, otherwise the card form.
     */
    private fun submit() = with(binding.llPaymentContainer) {
        if (achRadioButton.isChecked) {
            val account = bankAccountNumber.text.toString()
            val routing = routingNumber.text.toString()
            val holder = nameOnAccount.text.toString()
            // Only the first blank field in the order account, routing, holder gets an error, so
            // the user fixes them one at a time.
            when {
                account.isBlank() -> bankAccountNumberLayout.error = getString(R.string.fill_info_please)
                routing.isBlank() -> routingNumberLayout.error = getString(R.string.fill_info_please)
                holder.isBlank() -> nameOnAccountLayout.error = getString(R.string.fill_info_please)
                else -> presenter.addBankAccount(account, holder, routing)
            }
        } else {
            // readCardFields has already set the error for an invalid field and returns null, so
            // nothing is sent.
            readCardFields(cardNumber, cardNumberLayout, cardExpiry, cardExpiryLayout, cardCv2, cardCv2Layout)?.let {
                // A blank or missing payment name becomes null, so only a real name reaches the
                // presenter.
                presenter.addPaymentCard(it.number, it.expMonth, it.expYear, it.cvc, paymentName.text?.toString()?.takeIf(String::isNotBlank))
            }
        }
    }

    /** The promo code dialog asks this step for the cost with the code. */
    override fun calculate(promoCode: String?): Single<ParkingCost> = presenter.applyPromoCode(promoCode.orEmpty())

    override fun showPromoError() = binding.root.showErrorSnackbarRes(R.string.validate_promo_code)

    override fun showPromoCodeApplied() = binding.viewPromoCode.promoCodeView.hideView()

    override fun applyColorTheme(colorTheme: ColorTheme?) {
        // A null theme keeps the layout's colours; toColorInt throws IllegalArgumentException if
        // either string is not a parseable colour.
        colorTheme ?: return
        binding.btnContinue.background?.tintMultiply(colorTheme.buttonColor.toColorInt())
        binding.btnContinue.setTextColor(colorTheme.buttonTextColor.toColorInt())
    }

    override fun hideApplyPromoCodeButton() = binding.viewPromoCode.promoCodeView.hideView()

    override fun showApplyPromoCodeButton() = binding.viewPromoCode.promoCodeView.showView()

    override fun hideProgress() = binding.pbContinue.hideView()

    override fun showProgress() = binding.pbContinue.showView()

    /**
     * Passes the presenter's step number on to the step-progress bar.
     */
    override fun initProgressSteps(step: Int) = binding.viewStepProgress.setPenultimateStep(step)

    /** No card scanner is part of this app's build: the number is typed into the form instead. */
    override fun navigateToScanCard() {
        binding.llPaymentContainer.cardNumber.requestFocus()
    }

    override fun showDiscountAmount(value: Double) {
        binding.viewPromoCode.promoCodeView.hideView()
        // The discount replaces the promo button: the value is formatted as a price inside the
        // full discount string.
        binding.tvMessage.text = getString(R.string.discount_format_full, PriceFormatter.formatPrice(requireContext(), value))
        binding.tvMessage.showView()
    }

    @Suppress("DEPRECATION")
    override fun requestCameraPermissions() = requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull treats an empty result (a cancelled request) as a denial; since only CAMERA
        // is requested, the first entry is the camera grant.
        if (requestCode == REQUEST_CAMERA && grantResults.firstOrNull() == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            presenter.requestScanCard()
        }
    }

    override fun showPromoCodeInputDialog() = PromoCodeDialog.showDialog(childFragmentManager)

    /**
     * The presenter calls this while work is pending, so the save cannot be sent twice.
     */
    override fun disableContinueButton() {
        binding.btnContinue.isEnabled = false
    }

    override fun enableContinueButton() {
        binding.btnContinue.isEnabled = true
    }

    override fun showNetworkError() = binding.root.showErrorSnackbarRes(R.string.no_internet_connection)

    override fun showParsedError(parsedError: String) = binding.root.showErrorSnackbar(parsedError)

    override fun showUnhandledError() = binding.root.showErrorSnackbarRes(R.string.something_wrong)

    companion object {
        private const val ARG_PARKING_TYPE = "PARKING_TYPE"
        private const val ARG_SESSION_TYPE = "SESSION_TYPE"
        private const val REQUEST_CAMERA = 788

        // A null sessionType is stored as null and read back as null by the presenter factory
        // above.
        fun newInstance(type: ParkingTimeType, sessionType: ProfileSessionType?) = AddNewCardFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_PARKING_TYPE, type)
                putSerializable(ARG_SESSION_TYPE, sessionType)
            }
        }
    }
}
