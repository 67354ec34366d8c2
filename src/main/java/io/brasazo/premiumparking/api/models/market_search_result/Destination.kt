package io.brasazo.premiumparking.api.models.market_search_result

import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.models.Photo

/**
 * A popular destination of a market (a venue or a cruise port).
 */
data class Destination(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("photo")
    val photo: Photo?,
    @SerializedName("cruise")
    val cruise: Boolean
)
