package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName

/**
 * A hit of the market search: a market, venue, venue event, location or address. Equal results
 * are one entry of the recent-search history.
 */
data class SearchResult(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("type")
    val type: ResultType?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
) {
    enum class ResultType {
        @SerializedName("market")
        MARKET,

        @SerializedName("venue")
        VENUE,

        @SerializedName("venue_event")
        VENUE_EVENT,

        @SerializedName("location")
        LOCATION,

        @SerializedName("address")
        ADDRESS
    }
}
