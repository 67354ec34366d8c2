/*
 * Pairs a show-subscriptions flag with a nullable vehicle id.
 */
package app.params

data class AddVehicleParams(
    val showSubscriptions: Boolean,
    val vehicleId: Int?
)
