package io.brasazo.premiumparking.api.models.enums

import com.google.gson.annotations.SerializedName

/**
 * A wallet refill option: a fixed amount offered by the server, or an amount the user types.
 */
enum class RefillOptionType {
    @SerializedName("fixed")
    FIXED,

    @SerializedName("custom")
    CUSTOM
}
