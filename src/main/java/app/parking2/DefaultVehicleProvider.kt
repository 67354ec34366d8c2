/*
 * Supplies the user's vehicles as RxJava Singles from the vehicle DAO, falling back to a second
 * DAO query whose result is written back when the first returns nothing. Vehicles are zipped with
 * the parking times active at a location to find the vehicle in use or the ones still free. Each
 * public Single goes through singleIoToMainThread, and the two zipping methods build on
 * getAllVehicles2, so they share its fallback.
 */
package app.parking2

import app.extensions.singleIoToMainThread
import app.parking.data.ParkingTimeRepository
import app.parking.data.VehicleDao
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.core.Single

class DefaultVehicleProvider(
    private val vehicleRepository: VehicleDao,
    private val parkingTimeRepository: ParkingTimeRepository,
) : VehicleProvider {

    /**
     * The empty-list check runs after the first read, so the second query and its write only
     * happen when the local list is empty.
     */
    override fun getAllVehicles2(): Single<List<Vehicle>> =
        getVehiclesFromDb2()
            .flatMap { vehicles -> fallbackToDbOrFetch(vehicles) }
            .singleIoToMainThread()

    /**
     * Fails with a bare Throwable when either list is empty or no parking time matches a vehicle
     * other than prev.
     */
    override fun findVehicleInUse(
        locationId: Long,
        prev: Vehicle?,
    ): Single<Vehicle> =
        Single.zip(
            getAllVehicles2(),
            getParkingTimes(locationId),
            ::toPair,
        ).flatMap {
            resolveVehicle(prev, it)
        }.singleIoToMainThread()

    override fun getAvailableVehicles(locationId: Long): Single<List<Vehicle>> =
        Single.zip(getAllVehicles2(), getParkingTimes(locationId)) { vehicles, timings ->
            filterAvailableVehicles(vehicles, timings)
        }.singleIoToMainThread()

    private fun filterAvailableVehicles(
        vehicles: List<Vehicle>,
        timings: List<ParkingTime>
    ): List<Vehicle> =
        vehicles.filter { isVehicleAvailable(it, timings) }

    // A vehicle is available when no parking time at the location uses it.
    private fun isVehicleAvailable(
        vehicle: Vehicle,
        timings: List<ParkingTime>
    ): Boolean =
        timings.none { timing ->
            timing.firstVehicle?.vehicleId?.let { vehicle.vehicleId == it } ?: false
        }

    /**
     * The first DAO read.
     */
    private fun getVehiclesFromDb2() = vehicleRepository.observeVehicles()

    private fun getParkingTimes(locationId: Long) =
        parkingTimeRepository.observeActiveAtLocation(locationId)

    /**
     * An empty list turns into the second query plus a write; a non-empty one passes through
     * untouched.
     */
    private fun fallbackToDbOrFetch(vehicles: List<Vehicle>) =
        if (vehicles.isEmpty()) fetchVehiclesFromApi() else Single.just(vehicles)

    private fun fetchVehiclesFromApi() =
        vehicleRepository.observeActiveVehicles().map { cacheVehicles(it) }

    /**
     * Writes the list through the DAO and hands back the same list.
     */
    private fun cacheVehicles(vehicles: List<Vehicle>) =
        vehicles.also { vehicleRepository.update(it) }

    /**
     * Example: prev has id 7, the active times' first vehicles are 7 then 9, and both vehicles are
     * listed; the time for 7 finds nothing because 7 is excluded, so vehicle 9 is returned.
     */
    private fun resolveVehicle(
        prev: Vehicle?,
        lists: Pair<List<Vehicle>, List<ParkingTime>>,
    ): Single<Vehicle> =
        lists.takeIf { it.first.isNotEmpty() && it.second.isNotEmpty() }
            ?.let { (vehicles, timings) ->
                findFirstUsingVehicle(prev, timings, vehicles)?.let { Single.just(it) }
            }
            ?: Single.error(Throwable())

    // First vehicle, other than the previous one, that is used by one of the parking times.
    private fun findFirstUsingVehicle(
        prev: Vehicle?,
        timings: List<ParkingTime>,
        vehicles: List<Vehicle>
    ) = timings.firstNotNullOfOrNull { timing ->
        vehicles.find { vehicle ->
            vehicle.vehicleId != prev?.vehicleId &&
                    timing.firstVehicle?.vehicleId == vehicle.vehicleId
        }
    }

    /**
     * Used as the zip combiner so resolveVehicle gets both lists at once.
     */
    private fun toPair(vehicles: List<Vehicle>, timings: List<ParkingTime>) =
        vehicles to timings
}
