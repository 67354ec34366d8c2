/*
 * Only parkingTime is required; the other fields default to empty, zero and false.
 */
package app.params

import io.brasazo.premiumparking.api.room.entity.ParkingTime

data class ParkingCardParams(val parkingTime: ParkingTime?, val source: String = "", val parkingCount: Int = 0, val showHideButton: Boolean = false)
