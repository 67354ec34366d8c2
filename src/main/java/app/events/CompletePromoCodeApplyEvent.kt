/*
 * Event that pairs a ParkingCost with the promo code that was applied.
 */
package app.events

import io.brasazo.premiumparking.api.models.ParkingCost

data class CompletePromoCodeApplyEvent(val parkingCost: ParkingCost, val promoCode: String)
