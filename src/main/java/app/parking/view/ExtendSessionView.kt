/*
 * Commands run once by default; the extended and error notices use AddToEnd, so each of their
 * calls is kept and replayed in order.
 */
package app.parking.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ExtendSessionView : ParkingSessionView {

    fun navigateToExtendSessionScreen(
        sessionId: Int,
        locationId: Long,
        secondsToExtend: Int?
    )

    @AddToEnd
    fun showSessionExtended()

    @AddToEnd
    fun showSessionError()

    fun showRemainingMinutes(remainingMinuted: Int)
}
