/*
 * Contract for a location detail screen. It covers header, photo or map, rates, nearby locations,
 * features, contacts, theme and sharing. Nearly all display calls keep their latest copy per
 * method and are replayed on reattach. Navigation, opening directions or the map, the rate groups,
 * the closed notice, the error dialog and the share sheet run only once. Each show/hide pair has
 * separate tags, so replay order decides which of the pair wins.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.Features
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.RateGroup
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface LocationView: BaseErrorView {

    @AddToEndSingle
    fun showLocationInfo(name: String, distance: String)

    @AddToEndSingle
    fun hideLocationInfo()

    @AddToEndSingle
    fun showPhoneNumber(number: String)

    @AddToEndSingle
    fun showLocationDetails(location: Location?)

    @AddToEndSingle
    fun hideMap()

    @AddToEndSingle
    fun hidePhoto()

    @AddToEndSingle
    fun showLocationLoading()

    @AddToEndSingle
    fun hideLocationLoading()

    @OneExecution
    fun navigateBackToList()

    /**
     * The index selects the current entry in the given list, and both are replayed together.
     */
    @AddToEndSingle
    fun showNearbyLocations(locations: List<Location>, selectedLocationIndex: Int)

    @OneExecution
    fun openDirections()

    @AddToEndSingle
    fun showFavoriteButton()

    @AddToEndSingle
    fun hideFavoriteButton()

    @AddToEndSingle
    fun showRateInfo()

    @AddToEndSingle
    fun hideRateInfo()

    @AddToEndSingle
    fun showParking()

    /**
     * Unlike the other sections this list is one-shot, so a recreated view does not get the rate
     * groups again from this call.
     */
    @OneExecution
    fun showRateGroups(rateGroups: ArrayList<RateGroup>)

    @AddToEndSingle
    fun hideParking()

    @AddToEndSingle
    fun showCallButton()

    @AddToEndSingle
    fun hideCallButton()

    @AddToEndSingle
    fun showShareButton()

    @AddToEndSingle
    fun hideShareButton()

    @AddToEndSingle
    fun showNavigation()

    @AddToEndSingle
    fun hideNavigation()

    @AddToEndSingle
    fun showDistance(distance: Double)

    @AddToEndSingle
    fun hideDistance()

    /**
     * Only this show call is one-shot, so after recreation just a stored hideLocationClosed, if
     * any, is replayed.
     */
    @OneExecution
    fun showLocationClosed()

    @AddToEndSingle
    fun hideLocationClosed()

    /**
     * Both arguments are nullable, and the stored call replays them as passed.
     */
    @AddToEndSingle
    fun applyColorTheme(amenities: String?, colorTheme: ColorTheme?)

    @OneExecution
    fun showErrorDialog()

    @AddToEndSingle
    fun setLocationTitle(title: String)

    @AddToEndSingle
    fun setLocationSubtitle(address: String, phone: String)

    @AddToEndSingle
    fun showHeader()

    @AddToEndSingle
    fun setDescription(description: String)

    @AddToEndSingle
    fun setOpeningHours(description: String)

    @AddToEndSingle
    fun hideDescription()

    @AddToEndSingle
    fun showFeatures(list: MutableList<Features>)

    @AddToEndSingle
    fun hideFeatures()

    @AddToEndSingle
    fun showReviews()

    @AddToEndSingle
    fun hideCurrentOccupancy()

    /**
     * isAdditionalImage is replayed with the url, so a new view loads the same image in the same
     * role.
     */
    @AddToEndSingle
    fun loadLocationPhoto(url: String?, isAdditionalImage: Boolean)

    @AddToEndSingle
    fun showWebsite(website: String?)

    @AddToEndSingle
    fun showEmail(email: String?)

    @AddToEndSingle
    fun hideEmail()

    @AddToEndSingle
    fun setBackgroundColor(colorHex: String)

    @AddToEndSingle
    fun showLocationAddress(address: String)

    @AddToEndSingle
    fun showMap()

    @AddToEndSingle
    fun showPhoto()

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    /**
     * showCoordinates is kept for replay, while openMapAt below acts once on the same pair of
     * values.
     */
    @AddToEndSingle
    fun showCoordinates(latitude: Double, longitude: Double)

    @OneExecution
    fun openMapAt(latitude: Double, longitude: Double)

    @AddToEndSingle
    fun hideCoordinates()

    /**
     * One-shot, so the share sheet does not reopen when a view reattaches.
     */
    @OneExecution
    fun showShareOptions(
        links: List<String>,
        name: String?,
        address: String,
    )


}
