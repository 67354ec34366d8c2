package io.brasazo.premiumparking.api.models.enums

/**
 * How a parking time was extended; analytics print it in the event label.
 */
enum class ExtendingType {
    DEFAULT
}
