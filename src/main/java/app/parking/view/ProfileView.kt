/*
 * Profile screen contract; profile fields, avatar, email and loading states replay as the latest
 * call per method, while dismissDialog runs once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.Profile

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ProfileView : BaseErrorView {

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun showProfileLoading()

    /**
     * Only the latest oldAmount and amount pair is kept and replayed to a reattached view.
     */
    @AddToEndSingle
    fun showProfileRange(oldAmount: Long, amount: Long)

    @AddToEndSingle
    fun hideProfileLoading()

    @AddToEndSingle
    fun showProfileName(name: String)

    @AddToEndSingle
    fun hideProfileName()

    @OneExecution
    fun dismissDialog()

    @AddToEndSingle
    fun showProfileEmail()

    @AddToEndSingle
    fun hideProfileEmail()

    @AddToEndSingle
    fun showProfileAvatar()

    @AddToEndSingle
    fun hideProfileAvatar()

    @AddToEndSingle
    fun refreshProfile()
}
