package app.parking.view

import io.brasazo.premiumparking.api.models.SocialProfile

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SocialProfileView : BaseErrorView {

    /**
     * Runs once, so a recreated view shows no profile until this is called again.
     */
    @OneExecution
    fun showSocialProfile(socialProfile: SocialProfile)

    /**
     * One-shot: kept until a view receives it, so a call made while detached is not lost.
     */
    @OneExecution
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
