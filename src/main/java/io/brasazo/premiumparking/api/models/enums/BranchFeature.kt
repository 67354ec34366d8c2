package io.brasazo.premiumparking.api.models.enums

/**
 * What a Branch deep link asks the app to do, from its "~feature" value.
 */
enum class BranchFeature(val value: String) {
    CONFIRM_EMAIL("confirm_email"),
    ACTIVATE_PRODUCT("activate_product"),
    PARKING_DETAILS("parking_details"),
    LOCATION_DETAILS("location_details");

    companion object {
        /**
         * Null when the link names no known feature.
         */
        fun fromString(feature: String?): BranchFeature? =
            values().firstOrNull { it.value.equals(feature, true) || it.name.equals(feature, true) }
    }
}
