package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.events.CardAddedEvent
import app.extensions.attachErrorClearers
import app.extensions.hideView
import app.extensions.makeInvisible
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.extensions.validateNotBlank
import app.mvp.provideMoxyPresenter
import app.parking.view.PaymentMethodView
import androidx.fragment.app.FragmentManager
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.databinding.DialogNewCardBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.AddNewCardPopupPresenter
import moxy.MvpAppCompatDialogFragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

/**
 * The add-card popup (card or bank account) that the payment screens open through
 * CardScanResultHandler.showCardScanner. The card is tokenised by Stripe and registered with the
 * server by AddNewCardPopupPresenter; the saved method goes out as a CardAddedEvent to the screen
 * that asked. With stripeOnly (demo locations) the method is built locally and not registered.
 */
class AddNewCardDialog : MvpAppCompatDialogFragment(), PaymentMethodView, DIAware {

    override val di: DI by closestDI()

    private val presenter: AddNewCardPopupPresenter by provideMoxyPresenter<Boolean, AddNewCardPopupPresenter> {
        arguments?.getBoolean(ARG_STRIPE_ONLY, false) ?: false
    }

    private var _binding: DialogNewCardBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setTitle(R.string.add_card_title) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogNewCardBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            arguments?.getString(ARG_LOADING_TITLE)?.let { tvLoading.text = it }
            formatCardFields(etCardNumber, etCardExpiry, etCardCv2)
            mapOf(etCardNumber to tiCardNumber, etCardExpiry to tiCardExpiry, etCardCv2 to tiCardCv2,
                etBankAccountNumber to tiBankAccountNumber, etRoutingNumber to tiRoutingNumber,
                etNameOnAccount to tiNameOnAccount).attachErrorClearers()
            rbCardPayment.isChecked = true
            layoutAchPayment.hideView()
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == rbAchPayment.id) {
                    layoutCardPayment.hideView()
                    layoutAchPayment.showView()
                } else presenter.showCardForm()
            }
            // the two forms share the choices: default method, apply to active subscriptions
            cbMakeDefault.setOnCheckedChangeListener { _, checked -> presenter.setDefaultCard(checked) }
            cbMakeDefaultAch.setOnCheckedChangeListener { _, checked -> presenter.setDefaultCard(checked) }
            cbApplyToActive.setOnCheckedChangeListener { _, checked -> presenter.setRememberCard(checked) }
            cbApplyToActiveAch.setOnCheckedChangeListener { _, checked -> presenter.setRememberCard(checked) }
            btnCancel.setOnClickListener { dismiss() }
            btnCancelAch.setOnClickListener { dismiss() }
            btnSave.setOnClickListener { saveCard() }
            btnSaveAch.setOnClickListener { saveBankAccount() }
        }
    }

    private fun saveCard() = with(binding) {
        readCardFields(etCardNumber, tiCardNumber, etCardExpiry, tiCardExpiry, etCardCv2, tiCardCv2)?.let {
            presenter.addCard(it.number, it.expMonth, it.expYear, it.cvc, etZipCode.text.toString())
        }
    }

    private fun saveBankAccount() = with(binding) {
        val filled = etBankAccountNumber.validateNotBlank { tiBankAccountNumber.error = getString(R.string.fill_info_please) } &&
            etRoutingNumber.validateNotBlank { tiRoutingNumber.error = getString(R.string.fill_info_please) } &&
            etNameOnAccount.validateNotBlank { tiNameOnAccount.error = getString(R.string.fill_info_please) }
        if (filled) {
            presenter.addBankAccount(etBankAccountNumber.text.toString(), etNameOnAccount.text.toString(),
                etRoutingNumber.text.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** The method is saved: the screen that opened the popup takes it. */
    override fun showSelectedPayment(payment: PaymentMethod) {
        Events.post(CardAddedEvent(payment))
        dismiss()
    }

    override fun showPaymentMethods() {
        binding.layoutAchPayment.hideView()
        binding.layoutCardPayment.showView()
    }

    /** A new default card while other cards pay active subscriptions: offer to move them too. */
    override fun hidePaymentMethods() {
        binding.cbApplyToActive.showView()
        binding.cbApplyToActiveAch.showView()
    }

    /** The subscriptions keep their card: say so under the choice. */
    override fun hideAddCard() {
        binding.tvDefaultWarning.showView()
        binding.tvDefaultWarningAch.showView()
    }

    override fun showCardAdded() {
        binding.tvDefaultWarning.hideView()
        binding.tvDefaultWarningAch.hideView()
    }

    override fun showNoPayment() {
        binding.cbApplyToActive.hideView()
        binding.cbApplyToActiveAch.hideView()
    }

    /** A locally built (demo) method is neither registered nor made default. */
    override fun hideNoPayment() {
        binding.cbMakeDefault.hideView()
        binding.cbMakeDefaultAch.hideView()
    }

    /** Stripe has tokenised the card; the server registers it now. */
    override fun showAddCard() {
        binding.tvLoading.setText(R.string.add_card_saving)
    }

    override fun showProgress() {
        binding.popupContent.makeInvisible()
        binding.progressForPopup.showView()
    }

    override fun hideProgress() {
        binding.progressForPopup.hideView()
        binding.popupContent.showView()
    }

    override fun showNetworkError() = binding.root.showErrorSnackbarRes(R.string.no_internet_connection)

    override fun showParsedError(parsedError: String) = binding.root.showErrorSnackbar(parsedError)

    override fun showUnhandledError() = binding.root.showErrorSnackbarRes(R.string.something_wrong)

    companion object {
        private const val ARG_STRIPE_ONLY = "STRIPE_ONLY"
        private const val ARG_LOADING_TITLE = "LOADING_TITLE"

        /**
         * Opens the popup once (a second call while it is up does nothing). requestCode, title and
         * body are the confirm-dialog arguments the callers pass; the popup has its own texts.
         */
        @Suppress("UNUSED_PARAMETER")
        fun show(
            fragmentManager: FragmentManager, requestCode: Int, title: String, body: String,
            stripeOnly: Boolean, titleLoading: String? = null
        ) {
            if (fragmentManager.findFragmentByTag(AddNewCardDialog::class.java.name) != null) return
            AddNewCardDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_STRIPE_ONLY, stripeOnly)
                    putString(ARG_LOADING_TITLE, titleLoading)
                }
            }.show(fragmentManager, AddNewCardDialog::class.java.name)
        }
    }
}
