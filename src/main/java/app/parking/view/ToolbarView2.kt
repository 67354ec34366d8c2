/*
 * Toolbar contract; tab selection and stream setup are one-shot, while initToolbar replays on
 * every reattach.
 */
package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ToolbarView2 : BaseErrorView {

    fun setSelectedTab(section: Int)

    fun initTicketsStream()

    @AddToEndSingle
    fun initToolbar()

}
