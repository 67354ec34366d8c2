/*
 * Shows a bottom sheet where the user picks a start time, a duration and ticket quantities for one
 * partner product passed in its arguments. The presenter, built lazily from a purchase model that
 * Kodein resolves for that product, drives the sheet through the PartnerProductsView callbacks,
 * which fill the spinners and the ticket list and show or hide their groups. User choices flow
 * back the other way: spinner selections and ticket changes go to the presenter, the close icon
 * calls close2, and the done button adds to the cart and finishes the activity.
 */
package app.fragments

import analytics.ErrorHandler
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.adapters.PartnerDurationAdapter
import app.adapters.PartnerStartTimeAdapter
import app.adapters.ProductTicketAdapter
import app.base.BottomSheetFragment
import app.extensions.hideView
import app.extensions.showView
import app.mvp.PresenterDelegate
import app.parking.PartnerProductPurchaseModel
import app.parking.view.PartnerProductsView
import ui.decor.VerticalSpacingDecoration
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.ProductTicket
import io.brasazo.premiumparking.databinding.FragmentChooseTicketBinding
import io.brasazo.premiumparking.mvp.presenters.ChooseTicketPresenter
import org.kodein.di.instance

class ChooseTicketFragment : BottomSheetFragment(R.layout.fragment_choose_ticket), PartnerProductsView {

    companion object {
        /**
         * Stores the product under "arg_product", the only key the presenter factory reads, so a
         * fragment built any other way throws IllegalArgumentException when its presenter is first
         * resolved.
         */
        fun newInstance(product: PartnerProduct): ChooseTicketFragment {
            val fragment = ChooseTicketFragment()

            val args = Bundle()
            args.putParcelable("arg_product", product)
            fragment.arguments = args

            return fragment
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onNextClick(fragment: ChooseTicketFragment, view: View) {
            fragment.presenter.close2()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onConfirmClick(fragment: ChooseTicketFragment, view: View) {
            // If addToCart throws IllegalStateException, finish is never reached: the activity
            // stays open and the exception is recorded instead of crashing the app.
            try
            {
                fragment.presenter.addToCart()
                fragment.activity?.finish()
            }
            catch (e: IllegalStateException)
            {
                ErrorHandler.recordCrash(e)
            }
        }
    }

    /**
     * BIND attaches to the view already inflated from the layout given to the constructor rather
     * than inflating a new one.
     */
    private val binding by viewBinding(FragmentChooseTicketBinding::class.java, CreateMethod.BIND)

    // The presenter is created from the purchase model resolved for the product passed in the arguments
    private val presenter: ChooseTicketPresenter by PresenterDelegate(
        mvpDelegate,
        ChooseTicketPresenter::class.java.name,
        instance<PartnerProductPurchaseModel, ChooseTicketPresenter>(fArg = {
            val product = arguments?.getParcelable<PartnerProduct>("arg_product")
                ?: throw IllegalArgumentException("PartnerProduct must not be null")
            val model: PartnerProductPurchaseModel by instance(arg = product)
            model
        })
    )

    /**
     * Each adapter stays null until its matching show call arrives, and every later show call
     * replaces it, so setProductsEnabled does nothing before showProductTickets has run.
     */
    private var startTimeAdapter: PartnerStartTimeAdapter? = null
    private var durationAdapter: PartnerDurationAdapter? = null
    private var ticketAdapter: ProductTicketAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        val views = binding
        views.rvTickets.addItemDecoration(
            VerticalSpacingDecoration(requireContext())
        )
        // The close icon goes through the presenter instead of dismissing here; dismiss only runs
        // from close().
        views.ivClose.setOnClickListener { view ->
            onNextClick(this, view)
        }
        views.btnDone.setOnClickListener { view ->
            onConfirmClick(this, view)
        }
    }

    override fun hideProductsLoading() {

    }

    override fun hideDurationTitle() {
        binding.tvDurationTitle.hideView()
    }

    override fun showStartTimes(list: MutableList<PartnerProduct.AvailableStartTime>) {
        startTimeAdapter = PartnerStartTimeAdapter(list)
        binding.spStartTime.adapter = startTimeAdapter
        binding.spStartTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Passes the row id l, not the position i, so the value the presenter gets is
                // whatever the adapter returns from getItemId.
                presenter.selectStartTime(l.toInt())
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        // The group is revealed only after the adapter and listener are set, so it never appears
        // empty.
        binding.groupStartTime.showView()
    }

    override fun showProductName(title: String) {
        binding.tvTitle.text = title
        binding.tvTitle.showView()
    }

    override fun hideStartTimes() {
        binding.groupStartTime.hideView()
    }

    override fun setProductsEnabled(enabled: Boolean) {
        ticketAdapter?.setCounterEnabled(enabled)
    }

    override fun showDurations(list: MutableList<PartnerProduct.AvailableStartTime.Duration>) {
        durationAdapter = PartnerDurationAdapter(list)
        binding.spDuration.adapter = durationAdapter
        binding.spDuration.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // As with start times, the row id is forwarded rather than the position.
                presenter.selectDuration(l.toInt())
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        binding.groupDuration.showView()
    }

    override fun showProductNote(title: String?) {
        binding.tvDurationTitle.text = title
        binding.tvDurationTitle.showView()
    }

    override fun hideDurations() {
        binding.groupDuration.hideView()
    }

    override fun showProductTickets(list: MutableList<ProductTicket>) {
        // The adapter calls back with the ProductTicket whose count changed, and each such change
        // is handed straight to the presenter.
        ticketAdapter = ProductTicketAdapter(list) { productTicket ->
            presenter.changeTicket(productTicket)
        }
        binding.rvTickets.adapter = ticketAdapter
    }

    override fun close() {
        dismiss()
    }

    override fun showProductInfo(partnerProdDescription: PartnerProductPurchaseModel) {
        // Only the product name is read from the model here.
        binding.tvName.text = partnerProdDescription.partnerProduct.name
        binding.tvName.showView()
    }
}
