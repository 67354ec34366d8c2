/*
 * Features screen contract; each call keeps only its latest value and replays it, so the later of
 * showProgress and hideProgress in queue order wins on replay.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.Features

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface FeaturesView2 : BaseErrorView {

    fun hideProgress()

    fun showFeatures(features: MutableList<Features>?)

    fun showProgress()

    fun setColorTheme(colorTheme: ColorTheme?)

    @AddToEndSingle
    fun showEditRateButton(colorTheme: ColorTheme?)
}
