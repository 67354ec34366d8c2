/*
 * Contract for the main screen. It extends MvpView directly, so it does not take the shared error
 * callbacks. Tab switches, navigation, badges, review, token removal and update checks all run
 * once. Only the two update prompts keep their latest call and replay it.
 */
package app.parking.view

import com.google.android.play.core.appupdate.AppUpdateInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface MainScreenView: MvpView {

    @OneExecution
    fun navigateToConfirmVehiclesScreen(locationId: Int)

    @OneExecution
    fun navigateToLocationScreenActivateProduct(locationId: Int, vehicleId: Int)

    @OneExecution
    fun removeFCMToken()

    @OneExecution
    fun launchAppReview()

    @OneExecution
    fun showMapScreen()

    @OneExecution
    fun showSearchScreen()

    @OneExecution
    fun showActivityScreen()

    @OneExecution
    fun navigateToSubscriptionDetails(receiptId: Long)

    /**
     * Badges are one-shot, so a recreated view does not get its counts back from these calls.
     */
    @OneExecution
    fun showAccountBadge(number: Int)

    @OneExecution
    fun hideAccountBadge()

    @OneExecution
    fun showHistoryBadge(number: Int)

    @OneExecution
    fun hideHistoryBadge()

    /**
     * The AppUpdateInfo object is held in the queue and handed again to each newly attached view.
     */
    @AddToEndSingle
    fun showFlexibleUpdate(tag: AppUpdateInfo)

    @AddToEndSingle
    fun showImmediateUpdate(tag: AppUpdateInfo)

    @OneExecution
    fun showSnackbarForCompleteUpdate()

    @OneExecution
    fun showUpdateError()

    @OneExecution
    fun checkAppUpdateAvailable()

    @OneExecution
    fun showUnsupportedVersionPopup()

    @OneExecution
    fun openPlayMarket()

    /**
     * One-shot, so the status bar colour is not reapplied on reattach.
     */
    @OneExecution
    fun configureStatusBarColor(isDark: Boolean)

}
