/*
 * Shows a location's features in a list and turns the presenter's progress and error calls into a
 * progress bar and messages. The presenter comes from PresenterDelegate, bound to mvpDelegate,
 * keyed by the presenter's class name and built through DI. Showing a theme or the edit button
 * places an "edit" action in the host activity when it implements PaymentActionView, and tapping
 * it calls the presenter's openEditFeatures. onStart shows the system bars; onStop hides them and
 * removes that action button.
 */
package app.fragments

import analytics.MessageHelper
import app.adapters.FeaturesAdapter
import app.base.BaseFragment
import app.extensions.hideView
import app.extensions.showView
import app.mvp.PresenterDelegate
import app.parking.view.FeaturesView2 as LocationFeaturesView
import app.parking.view.PaymentActionView
import app.util.hideSystemBars
import app.util.showSystemBars
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.Features
import io.brasazo.premiumparking.databinding.FragmentLocationFeaturesBinding
import io.brasazo.premiumparking.mvp.presenters.LocationFeaturesPresenter
import org.kodein.di.instance

class LocationFeaturesFragment : BaseFragment(R.layout.fragment_location_features),
    LocationFeaturesView {

    private val binding: FragmentLocationFeaturesBinding by viewBinding(CreateMethod.BIND)

    /**
     * Keyed by class name, so the same presenter instance is found again through mvpDelegate.
     */
    private val presenter: LocationFeaturesPresenter by PresenterDelegate<LocationFeaturesPresenter>(
        mvpDelegate,
        LocationFeaturesPresenter::class.java.name,
        instance()
    )

    override fun showProgress() {
        binding.pbProgress.showView()
    }

    override fun hideProgress() {
        binding.pbProgress.hideView()
    }

    override fun showNetworkError() {
        MessageHelper.showMessage(context, R.string.you_are_offline_try_again)
    }

    override fun showParsedError(parsedError: String) {
        MessageHelper.showMessage(context, parsedError)
    }

    override fun showUnhandledError() {
        MessageHelper.showMessage(context, R.string.something_wrong)
    }

    override fun showFeatures(featuresList: MutableList<Features>?) {
        // Builds a new adapter on every call, and a null list shows as empty. The item click
        // lambda does nothing.
        binding.rvFeatures.adapter = FeaturesAdapter(Glide.with(this)) {}.apply { features = featuresList.orEmpty() }
    }

    override fun onStart() {
        super.onStart()
        showSystemBars(activity)
    }

    override fun onStop() {
        super.onStop()
        // The action button belongs to the host activity, so it is removed here or it would
        // outlive this screen.
        hideSystemBars(activity)
        (activity as? PaymentActionView)?.hideActionButton()
    }

    /**
     * A theme update goes straight to the edit button, so the theme only changes the button's
     * look.
     */
    override fun setColorTheme(colorTheme: ColorTheme?) = showEditRateButton(colorTheme)

    override fun showEditRateButton(theme: ColorTheme?) {
        (activity as? PaymentActionView)?.run {
            showActionButton(getString(R.string.edit), theme) {
                presenter.openEditFeatures()
            }
        }
    }

    companion object {
        fun newInstance(): LocationFeaturesFragment {
            return LocationFeaturesFragment()
        }
    }
}
