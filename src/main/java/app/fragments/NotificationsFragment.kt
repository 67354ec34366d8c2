/*
 * Lets the user switch six notification settings, push and email for session start, session end
 * and expiry reminder, and passes each tap to NotificationsPresenter. The presenter sets the
 * switch states back through the ToolbarView setters, and each setter checks exactly one switch.
 * The profile is synced every time the fragment pauses. initToolbar takes the parent fragment's
 * toolbar, sets its title and back arrow, and keeps a reference to it. Tapping back calls
 * isEnabled, which exits the parent's router and puts the logo icon back.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import analytics.MessageHelper
import app.base.BaseFragment
import app.mvp.PresenterDelegate
import app.parking.view.ToolbarView
import app.ui2.EnabledProvider
import app.ui2.RouterHolder as RouterProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentNotificationsBinding
import io.brasazo.premiumparking.mvp.presenters.NotificationsPresenter
import org.kodein.di.instance

@Suppress("RemoveExplicitTypeArguments")
class NotificationsFragment: BaseFragment(R.layout.fragment_notifications),
    ToolbarView, EnabledProvider {

    /**
     * Null until initToolbar runs, or when the parent view has no toolbar. isEnabled uses it to
     * restore the icon.
     */
    private var toolbar: Toolbar? = null

    private val binding by viewBinding(FragmentNotificationsBinding::class.java, CreateMethod.BIND)

    private val presenter: NotificationsPresenter by PresenterDelegate(
        mvpDelegate,
        NotificationsPresenter::class.java.name,
        instance<NotificationsPresenter>()
    )

    /**
     * A tap only tells the presenter to flip the matching setting; the switch itself changes its
     * own checked state.
     */
    @Suppress("DEPRECATION")
    private fun bindClickListeners() = binding.run {
        swPhoneSessionStarted.setOnClickListener {
            presenter.toggleSessionStartPushes()
        }
        swEmailSessionStarted.setOnClickListener {
            presenter.toggleSessionStartEmails()
        }
        swPhoneSessionEnded.setOnClickListener {
            presenter.toggleSessionEndPushes()
        }
        swEmailSessionEnded.setOnClickListener {
            presenter.toggleSessionEndEmails()
        }
        swPhoneReminder.setOnClickListener {
            presenter.toggleSessionExpirePushes()
        }
        swEmailReminder.setOnClickListener {
            presenter.toggleSessionExpireEmails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    //region Helpers
    override fun showNetworkError() {
        // activity?.also skips the message while the fragment is detached.
        activity?.also {
            MessageHelper.showMessage(it, R.string.you_are_offline_try_again)
        }
    }

    override fun showParsedError(parsedError: String) {
        activity?.also {
            MessageHelper.showMessage(it, parsedError)
        }
    }

    override fun showUnhandledError() {
        activity?.also {
            MessageHelper.showMessage(it, R.string.something_wrong)
        }
    }
    //endregion

    override fun onPause() {
        // Syncing on pause sends the changes made on this screen whenever the user leaves it.
        super.onPause()
        presenter.syncProfile()
    }

    /**
     * Mapping used by the presenter: back sets email start, title sets phone end, menu sets email
     * end, search sets phone start, refresh sets phone reminder, subtitle sets email reminder.
     */
    override fun setBackVisible(visible: Boolean) {
        binding.swEmailSessionStarted.isChecked = visible
    }

    override fun setTitleVisible(visible: Boolean) {
        binding.swPhoneSessionEnded.isChecked = visible
    }

    override fun setMenuVisible(visible: Boolean) {
        binding.swEmailSessionEnded.isChecked = visible
    }

    override fun setSearchEnabled(visible: Boolean) {
        binding.swPhoneSessionStarted.isChecked = visible
    }

    override fun setRefreshEnabled(visible: Boolean) {
        binding.swPhoneReminder.isChecked = visible
    }

    override fun setSubtitleVisible(visible: Boolean) {
        binding.swEmailReminder.isChecked = visible
    }

    override fun isEnabled(): Boolean {
        // Requires the parent fragment to implement RouterHolder, imported here as RouterProvider.
        val activity = parentFragment as RouterProvider
        activity.router.exit()
        // The logo comes back and the listener is cleared, so a later tap on the shared toolbar no
        // longer calls into this fragment. The method always returns true.
        this.toolbar?.setNavigationIcon(R.drawable.ic_logo_vector)
        this.toolbar?.setNavigationOnClickListener(null)
        return true
    }

    override fun initToolbar() {
        // The toolbar belongs to the parent fragment's view. If anything along that chain is null,
        // each toolbar step is skipped.
        val toolbar = parentFragment?.view?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = toolbar?.resources?.getString(R.string.menu_notification)
        toolbar?.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar?.setNavigationOnClickListener {
            isEnabled()
        }
        this.toolbar = toolbar
    }

}
