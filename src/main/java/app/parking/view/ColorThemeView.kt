/*
 * Both commands run once on an attached view and are not replayed.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ColorThemeView : MvpView {
    fun setColorTheme(colorTheme: ColorTheme)
    fun closeScreen()
}
