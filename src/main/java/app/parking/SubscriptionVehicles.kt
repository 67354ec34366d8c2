/*
 * Reads vehicles, states, vehicle parameters and the cached profile, and writes which vehicles
 * belong to one subscription. Every result goes through the io-to-main-thread helpers, so callers
 * get values on the main thread. Both write paths, sendVehicle and updateSubscriptionVehicles, end
 * in updateSubscription, which uses the mutable subscriptionId. That field should be set before
 * either write is called.
 */
package app.parking

import app.extensions.completableIoToMainThread
import app.extensions.singleIoToMainThread
import app.parking.data.ProfileRepository
import app.parking.data.StateRepository
import app.parking.data.SubscriptionDao
import app.parking.data.VehicleDao
import io.brasazo.premiumparking.api.room.entity.State
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SubscriptionVehicles constructor(
   private val subscriptionRepository: SubscriptionDao,
   private val vehicleRepository: VehicleDao,
   private val stateRepository: StateRepository,
   private val profileRepository: ProfileRepository
) {

    /**
     * Read at write time, not at construction, so it can be set after the object is created. While
     * it is null, updateSubscription passes -1.
     */
    var subscriptionId: Long? = null

    fun getVehicles(): Single<List<Vehicle>> {
        return vehicleRepository.observeAllVehicles()
                .singleIoToMainThread()
    }

    fun getState(stateId: Int): Single<State> {
        return stateRepository.getState(stateId)
                .singleIoToMainThread()
    }

    fun getVehicle(vehicleId: Int): Single<Vehicle> {
        return vehicleRepository.getVehicle(vehicleId)
                .singleIoToMainThread()
    }

    fun getVehicleParams(): Single<VehicleParams> {
        return vehicleRepository.getVehicleParams().singleIoToMainThread()
    }

    fun checkProfile(): Single<Boolean> {
        // Any exception from hasCachedProfile is turned into false, so this Single never fails for
        // that reason.
        return Single.fromCallable { profileRepository.hasCachedProfile() }
                .onErrorReturn { false }
                .singleIoToMainThread()
    }

    fun sendVehicle(vehicle: Vehicle): Completable {
        return vehicleRepository
                .saveVehicle(vehicle)
                .flatMap {
                    // The vehicle is saved first. Only then is a one-element list with the saved
                    // vehicle's returned ID passed on, so a failed save skips the subscription
                    // update.
                    updateSubscription(listOf(it.vehicleId))
                }
                .ignoreElement()
                .completableIoToMainThread()
    }

    fun updateSubscriptionVehicles(vehicles: List<Vehicle>): Completable {
        // Only the IDs go to the repository; the other vehicle fields are not used here.
        val vehiclesIds = vehicles.map { it.vehicleId }
        return updateSubscription(vehiclesIds)
                .ignoreElement()
                .completableIoToMainThread()
    }

    private fun updateSubscription(vehicleIds: List<Int>): Single<Subscription> {
        // A null subscriptionId becomes -1 instead of throwing.
        return subscriptionRepository.updateSubscriptionDays(subscriptionId ?: -1, vehicleIds)
    }

}
