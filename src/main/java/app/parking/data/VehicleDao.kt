/*
 * Declares the vehicle store contract: Single-based reads and writes, blocking reads, one suspend
 * fetch, and plain update and delete calls.
 */
package app.parking.data

import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import io.reactivex.rxjava3.core.Single

interface VehicleDao {

    fun observeAllVehicles(): Single<List<Vehicle>>

    fun getVehiclesNow(): List<Vehicle>

    fun observeVehicles(): Single<List<Vehicle>>

    fun getVehicleParams(): Single<VehicleParams>

    suspend fun fetchVehicleParams(): VehicleParams

    fun getVehicle(id: Int): Single<Vehicle>

    /**
     * This is the only lookup with a nullable result; getVehicle returns a Single instead.
     */
    fun findVehicle(id: Int): Vehicle?

    fun observeActiveVehicles(): Single<List<Vehicle>>

    fun saveVehicle(vehicle: Vehicle): Single<Vehicle>

    fun updateVehicle(vehicle: Vehicle): Single<Vehicle>

    /**
     * Answers with a list of vehicles rather than the one removed.
     */
    fun deleteVehicleOnServer(vehicle: Vehicle): Single<List<Vehicle>>

    fun update(vehicles: List<Vehicle>)

    fun deleteVehicle(vehicle: Vehicle)
}
