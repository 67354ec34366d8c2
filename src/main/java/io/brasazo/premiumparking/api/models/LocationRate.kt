/*
 * Gson fills each field from the server's snake_case key. Coordinates are plain doubles, while the
 * name, address, reservation flag and price may be null.
 */
package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName

/**
 * A location near a venue event with its price for the event.
 */
data class LocationRate(
    @SerializedName("location_id")
    val locationID: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("allows_reservations")
    val isAllowReservation: Boolean?,
    @SerializedName("price")
    val price: Price?
) {
    /**
     * Only the pre-tax amount is read from the nested price object. A rate without a price object
     * keeps the outer field null.
     */
    data class Price(
        @SerializedName("pre_tax_amount")
        val preTaxAmount: Double
    )
}
