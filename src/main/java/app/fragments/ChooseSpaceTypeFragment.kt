/*
 * Lets the user pick a parking space type from three tappable rows, and each row's click forwards
 * to a different ChooseSpaceTypePresenter call. The presenter drives visibility through the
 * ActionsView callbacks, which show or hide the star row and the charge row together with their
 * dividers. System bars are shown while the fragment is started and hidden again when it stops.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.extensions.hideView
import app.extensions.showView
import app.mvp.provideMoxyPresenter
import app.parking.view.ActionsView
import app.util.hideBarsForFragment
import app.util.showSystemBars
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentChooseSpaceTypeBinding
import io.brasazo.premiumparking.mvp.presenters.ChooseSpaceTypePresenter

class ChooseSpaceTypeFragment  : BaseFragment(R.layout.fragment_choose_space_type), ActionsView {
    private val binding: FragmentChooseSpaceTypeBinding by viewBinding(CreateMethod.BIND)

    private val presenter: ChooseSpaceTypePresenter by provideMoxyPresenter()

    /**
     * Called from onViewCreated, so the binding's views exist, and the listeners are set again for
     * each new view.
     */
    private fun setupClickListeners() {
        binding.run {
            llRegularSpace.setOnClickListener { presenter.openRatesOrDuration() }
            llStarSpace.setOnClickListener { presenter.openStarSpace() }
            llChargeSpace.setOnClickListener { presenter.openChargeSpace() }
        }
    }

    /**
     * The star row and its middle divider are toggled together, so no stray divider is left when
     * the row is gone.
     */
    override fun enableActions() {
        binding.apply {
            llStarSpace.showView()
            dividerRateMiddle.showView()
        }
    }

    override fun disableActions() {
        binding.apply {
            llStarSpace.hideView()
            dividerRateMiddle.hideView()
        }
    }

    override fun showActions() {
        (binding.llChargeSpace).hideView()
        (binding.dividerRateBottom).hideView()
    }

    override fun hideActions() {
        (binding.llChargeSpace).showView()
        (binding.dividerRateBottom).showView()
    }

    /**
     * Pairs with onStop, so the bars are visible only between start and stop.
     */
    override fun onStart() {
        super.onStart()
        showSystemBars(activity)
    }

    override fun onStop() {
        super.onStop()
        hideBarsForFragment(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    companion object {

        fun newInstance() = ChooseSpaceTypeFragment()
    }
}
