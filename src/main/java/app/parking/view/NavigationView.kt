/*
 * Contract for start-up routing. The interface annotation makes each method one-shot, so a pending
 * route is delivered once to the next attached view and never replayed.
 */
package app.parking.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface NavigationView: MvpView {

    fun initDefaultStart()

    fun appIsLaunch()

    fun navigateToAuthScreen(email: String, pass: String)

    /**
     * There are two overloads by this name, one taking an Int id alone and one below.
     */
    fun navigateToLocationScreen(locationId: Int)

    fun navigateToMainScreen()

    fun navigateToReceiptScreen(purchaseId: Long, screenMode: Int)

    /**
     * This overload takes a Long id plus product and mode values, so calls pick it by argument
     * count and types.
     */
    fun navigateToLocationScreen(locationId: Long, productId: Int, locationMode: Int)

    fun navigateToLocationScreenActivateProduct(locationId: Int, productId: Int)

    fun navigateToVerifyEmail(email: String)

    fun navigateToPermissionScreen()

    fun navigateToMainScreenForFetchProduct(productId: Int)

    fun navigateToStopwatch(timerId: Int)

    fun navigateToSubReceiptScreen(purchaseId: Long)

    fun navigateToConfirmVehiclesScreen(productId: Int)
}
