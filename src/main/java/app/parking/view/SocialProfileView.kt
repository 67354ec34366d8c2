package app.parking.view

import io.brasazo.premiumparking.api.models.SocialProfile

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface SocialProfileView : BaseErrorView {

    /**
     * Runs once, so a recreated view shows no profile until this is called again.
     */
    @OneExecution
    fun showSocialProfile(socialProfile: SocialProfile)

    /**
     * Skip drops the call when no view is attached; it is never queued or replayed.
     */
    @Skip
    fun showLoginScreen()

    @AddToEndSingle
    fun showSkipButton()

    @AddToEndSingle
    fun hideSkipButton()

    @AddToEndSingle
    fun showNextButton()

    @AddToEndSingle
    fun hideNextButton()

    @OneExecution
    fun navigateToSocialLogin()

    @AddToEndSingle
    fun hideLoadingSpinner()

    @OneExecution
    fun finishScreen()

    @AddToEndSingle
    fun hideSocialLogin()
}
