package io.brasazo.premiumparking.api.models.market_search_result

import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.models.Photo

/**
 * A market's search page: its position, photo, popular destinations and venue groups.
 */
data class MarketWithVenue(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("photo")
    val photo: Photo?,
    @SerializedName("popular_destinations")
    val popularDestinations: List<Destination>?,
    @SerializedName("venue_groups")
    val venueGroups: List<VenueGroup>
)
