/*
 * Immutable set of session booking choices: a required location and optional blackouts, rate,
 * parking time, promo code, arrival and departure dates, vehicle and rate group, plus a from-push
 * flag. The data class derives equals, hashCode and copy from all ten properties, and because
 * blackouts is a mutable ArrayList, equality follows its current contents.
 */
package zenriria

import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Vehicle
import org.joda.time.DateTime

data class SessionZenriRia(
        val selectedLocation: Location,
        val blackouts: ArrayList<Blackout>?,
        val selectedRate: Long?,
        val parkingTimeId: Long?,
        val promoCode: String?,
        val isFromPush: Boolean,
        val arrivalDate: DateTime?,
        val departureDate: DateTime?,
        val selectedVehicle: Vehicle?,
        val selectedRateGroupId: Int?
) {
    /**
     * Replaces the generated toString while keeping the name=value layout for all ten properties
     * in declaration order, so a property added to the constructor will not be printed unless it
     * is also added here.
     */
    override fun toString(): String =
            "SessionZenriRia(" +
                    "selectedLocation=$selectedLocation, " +
                    "blackouts=$blackouts, " +
                    "selectedRate=$selectedRate, " +
                    "parkingTimeId=$parkingTimeId, " +
                    "promoCode=$promoCode, " +
                    "isFromPush=$isFromPush, " +
                    "arrivalDate=$arrivalDate, " +
                    "departureDate=$departureDate, " +
                    "selectedVehicle=$selectedVehicle, " +
                    "selectedRateGroupId=$selectedRateGroupId" +
                    ")"
}
