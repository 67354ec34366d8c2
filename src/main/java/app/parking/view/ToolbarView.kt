/*
 * Toolbar view in which each command is AddToEndSingle, so a recreated toolbar is initialized and
 * given the last visibility and enabled flags, ordered by when each was last issued.
 */
package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle

interface ToolbarView : BaseErrorView {

    @AddToEndSingle
    fun initToolbar()

    @AddToEndSingle
    fun setBackVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setSearchEnabled(isEnabled: Boolean)

    @AddToEndSingle
    fun setTitleVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setSubtitleVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setMenuVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setRefreshEnabled(isEnabled: Boolean)
}
