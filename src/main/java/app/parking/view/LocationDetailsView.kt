/*
 * Location details view whose commands declared here are each delivered once, as the
 * interface-level OneExecution sets, and are not replayed.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.Location
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface LocationDetailsView : BaseErrorView {

    fun showLocation(location: Location)

    fun showErrorCode(errorCode: Int)

    fun showEmptyMessage()

    fun showLoading()

    fun hideLoading()
}
