/*
 * Bundles a parking time type with an optional, nullable profile session type.
 */
package app.params

import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType

data class AddNewCardParams(
    val parkingType: ParkingTimeType,
    val sessionType: ProfileSessionType?
)
