/*
 * Data holder for a location with optional blackouts, vehicle, rate group id and promo code; only
 * location must be non-null.
 */
package zenriria

import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Vehicle

data class EndlessZenriRia(
        val location: Location,
        val blackouts: ArrayList<Blackout>?,
        val vehicle: Vehicle?,
        val rateGroupId: Int?,
        val promoCode: String?
)
