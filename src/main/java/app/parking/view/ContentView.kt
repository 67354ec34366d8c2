/*
 * Content page view contract: title, subtitle, rich document, locations, note and hiding persist
 * as the latest call per method, while step and link are one-shot.
 */
package app.parking.view

import com.contentful.java.cda.rich.CDARichDocument

import io.brasazo.premiumparking.api.room.entity.Location

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface ContentView : BaseErrorView {

    @OneExecution
    fun showContentStep(step: Int)

    fun showContentTitle(title: String)

    fun showContentSubtitle(subtitle: String)

    fun showRichContent(document: CDARichDocument)

    /**
     * A link is acted on once, so reattaching a view does not repeat it.
     */
    @OneExecution
    fun showContentLink(link: String)

    fun showContentLocations(locations: List<Location>)

    fun hideContent()

    fun showContentNote(note: String)

}
