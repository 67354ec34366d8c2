/*
 * Shows an instruction screen whose three buttons report to StartStopHowWorkPresenter, which calls
 * back to style the continue button and to close the screen. Closing opens the auth activity from
 * this fragment. A RESULT_OK arriving under AUTH_REQUEST_CODE tells the presenter about the return
 * and then posts SignInOrSignUpEvent.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.events.SignInOrSignUpEvent
import app.extensions.tintMultiply
import app.extensions.toColorInt
import app.mvp.PresenterDelegate
import app.parking.view.ColorThemeView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.databinding.FragmentStartStopWorkBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.StartStopHowWorkPresenter
import org.kodein.di.instance

class StartStopHowWorkFragment : BaseFragment(R.layout.fragment_start_stop_work),
    ColorThemeView {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.btnContinue.setOnClickListener { presenter.onContinueClick() }
        binding.tvMoreTime.setOnClickListener { presenter.onLongParkingClick() }
        // The "don't show again" link reports to the presenter that the instructions were seen.
        binding.tvDontShowAgain.setOnClickListener { presenter.onInstructionsSeen() }
    }

    override fun setColorTheme(colorTheme: ColorTheme) {
        // The theme's content color multiplies into the button's existing background drawable
        // rather than replacing it.
        binding.btnContinue.background.tintMultiply(colorTheme.contentColor.toColorInt())
        binding.btnContinue.setTextColor(colorTheme.textColor.toColorInt())
    }

    override fun closeScreen() {
        AuthActivity.openAuthActivityFromFragment(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or without RESULT_OK, are ignored.
        if (requestCode == AUTH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The presenter is told first, and then the sign-in event is posted to other
            // listeners.
            presenter.onNotLoggedReturn()
            Events.post(SignInOrSignUpEvent())
        }
    }

    private val binding: FragmentStartStopWorkBinding by viewBinding()
    private val presenter: StartStopHowWorkPresenter by PresenterDelegate(
        mvpDelegate,
        StartStopHowWorkPresenter::class.java.name,
        instance<StartStopHowWorkPresenter>()
    )

    companion object Factory {
        private const val AUTH_REQUEST_CODE = 2147

        fun newInstance() = StartStopHowWorkFragment()
    }
}
