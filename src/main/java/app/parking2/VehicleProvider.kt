/*
 * Contract for loading the user's vehicles as Singles and, for a location, finding the vehicle in
 * use or those still free.
 */
package app.parking2

import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.core.Single

interface VehicleProvider {

    fun getAllVehicles2(): Single<List<Vehicle>>

    fun findVehicleInUse(locationId: Long, prev: Vehicle?): Single<Vehicle>

    fun getAvailableVehicles(locationId: Long): Single<List<Vehicle>>
}
