/*
 * One venue of a group: an id and a name, either possibly null.
 */
package io.brasazo.premiumparking.api.models.market_search_result

import com.google.gson.annotations.SerializedName

data class Venue(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
