/*
 * Bundles a subscription id, the chosen vehicles and a plate-purchase flag.
 */
package zenriria

import io.brasazo.premiumparking.api.room.entity.Vehicle

data class ChangeVehiclesParams(
        val subscriptionId: Long,
        val selectedVehicles: ArrayList<Vehicle>,
        val licensePlatePurchaseRequired: Boolean
)
