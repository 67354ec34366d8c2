package io.brasazo.premiumparking.api.models.market_search_result

import com.google.gson.annotations.SerializedName

/**
 * A group of a market's venues (e.g. "Stadiums") with its icon url.
 */
data class VenueGroup(
    @SerializedName("title")
    val title: String?,
    @SerializedName("venues")
    val venues: List<Venue>,
    @SerializedName("photo")
    val photo: String?
)
