/*
 * Every call here is queued in order and replayed to any reattached view.
 */
package app.parking.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface ActionsView : MvpView {

    fun showActions()

    fun hideActions()

    fun enableActions()

    fun disableActions()

}
