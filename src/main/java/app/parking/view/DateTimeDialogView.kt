/*
 * Date-time dialog contract that mixes one-shot dialog commands with replayed error, theme,
 * progress and title state.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import org.joda.time.DateTime

interface DateTimeDialogView : MvpView {

    /**
     * Opening is one-shot, so a recreated screen does not show the dialog again, while
     * hideDateTimeDialog, being AddToEndSingle, is still replayed.
     */
    @OneExecution
    fun showDateTimeDialog(dateTime: DateTime, tag: String)

    @AddToEndSingle
    fun hideDateTimeDialog()

    @AddToEndSingle
    fun showDateTimeError(error: String)

    @AddToEndSingle
    fun hideDateTimeError()

    @OneExecution
    fun dismissDateTimeDialog()

    @AddToEndSingle
    fun applyColorTheme(colorTheme: ColorTheme?)

    @AddToEndSingle
    fun initProgressSteps(step: Int)

    @AddToEndSingle
    fun showTitle(title: String)

}
