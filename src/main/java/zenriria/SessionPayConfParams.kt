/*
 * Pairs a vehicle with a session; neither property accepts null.
 */
package zenriria

import app.dto.Session
import io.brasazo.premiumparking.api.room.entity.Vehicle

data class SessionPayConfParams(
        val vehicle: Vehicle,
        val session: Session
)
