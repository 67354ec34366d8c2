/*
 * Moves vehicles and subscriptions between the server API and the local stores, exposing each load
 * as an IO-to-main-thread stream. loadSubscriptions caches the active subscriptions, and
 * removeVehicleFromSubscription edits that cache in place while recording each edited
 * subscription's remaining vehicle ids. addVehicle and updateVehicle first write all recorded id
 * lists to the subscription store and only then save the vehicle.
 */
package app.parking

import app.extensions.completableIoToMainThread
import app.extensions.observeOnIo
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.StateRepository
import app.parking.data.SubscriptionDao
import app.parking.data.VehicleDao
import io.brasazo.premiumparking.api.room.entity.State
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class SubscriptionVehicleManager(
    private val api: ParkingApi,
    private val subscriptionRepository: SubscriptionDao,
    private val vehicleRepository: VehicleDao,
    private val stateRepository: StateRepository,
) {

    /**
     * Maps a subscription id to its vehicle ids. It is filled by removeVehicleFromSubscription and
     * written out before each vehicle create or update.
     */
    private var vehiclesBySubscriptionId = HashMap<Long, List<Int>>()
    /**
     * Set only by saveSubscriptions, so removeVehicleFromSubscription finds nothing until
     * loadSubscriptions has succeeded.
     */
    private var subscriptions: List<Subscription> = arrayListOf()

    fun deleteVehicle(vehicle: Vehicle): Single<List<Vehicle>> {
        return vehicleRepository.deleteVehicleOnServer(vehicle)
            .singleIoToMainThread()
    }

    fun loadVehicles(): Single<List<Vehicle>> {
        return vehicleRepository.observeActiveVehicles()
            .map { refreshVehicles(it) }
            .singleIoToMainThread()
    }

    fun loadSubscriptions(): Single<List<Subscription>> {
        return api.getActiveSubscriptions()
            .map { getSubscriptionList(it) }
            .map { saveSubscriptions(it) }
            .singleIoToMainThread()
    }

    fun getState(id: Int): Single<State> {
        return stateRepository.getState(id)
            .singleIoToMainThread()
    }

    fun getSubscriptionVehicles(id: Long): Single<ArrayList<Vehicle>> {
        return subscriptionRepository.findSubscription(id)
            .map { getVehiclesOrEmpty(it) }
            .singleIoToMainThread()
    }

    fun findVehicle(id: Int?): Vehicle? {
        // Null and 0 both mean no vehicle and skip the lookup, which runs on the calling thread.
        return if (id != null && id != 0) vehicleRepository.findVehicle(id) else null
    }

    fun getVehicleParams(): Single<VehicleParams> {
        return vehicleRepository.getVehicleParams()
            .singleIoToMainThread()
    }

    fun getVehicleList(): Single<List<Vehicle>> {
        return vehicleRepository.observeVehicles()
            .singleIoToMainThread()
    }

    fun removeVehicleFromSubscription(
        subscriptionId: Long,
        oldVehicleId: Int,
        replacementVehicleId: Int?
    ): List<Subscription> {
        // Only the first subscription with a matching id is edited. An unknown id or a null
        // vehicle list changes nothing. Example: with vehicles 3 and 5, old id 3 and replacement
        // 7, the list becomes 5 and 7 and the map records [5], because the ids are taken before
        // the replacement is added.
        subscriptions.firstOrNull { it.subscriptionId == subscriptionId }
            ?.apply {
                vehicles?.let {
                    it.filterTo(mutableListOf()) { vehicle -> vehicle.vehicleId != oldVehicleId }
                        .also { remaining ->
                            vehicles?.run {
                                // The list is cleared and refilled in place, so the cached
                                // subscription's own list object changes.
                                clear()
                                addAll(remaining)
                            }
                            vehiclesBySubscriptionId.put(
                                subscriptionId,
                                remaining.map { vehicle -> vehicle.vehicleId })

                        }
                }

                findVehicle(replacementVehicleId)?.let { replacement -> vehicles?.add(replacement) }
            }

        return subscriptions
    }

    fun addVehicle(vehicle: Vehicle): Single<Vehicle> {
        // andThen starts the save only after every subscription write completes. If any write
        // fails, the vehicle is not saved.
        return updateSubscriptionsVehicles()
            .andThen(vehicleRepository.saveVehicle(vehicle))
            .singleIoToMainThread()
    }

    private fun updateSubscriptionsVehicles(): Completable {
        // Each recorded entry becomes its own store write on IO. An empty map completes at once.
        return Observable.just(vehiclesBySubscriptionId)
            .map { it.entries }
            .flatMapIterable { it }
            .observeOnIo()
            .flatMap { updateSubscriptionVehicles(it) }
            .ignoreElements()
    }

    private fun updateSubscriptionVehicles(entry: MutableMap.MutableEntry<Long, List<Int>>) =
        subscriptionRepository.updateSubscriptionDays(entry.key, entry.value).toObservable()

    fun updateVehicle(vehicle: Vehicle): Completable {
        return updateSubscriptionsVehicles()
            .andThen(vehicleRepository.updateVehicle(vehicle).ignoreElement())
            .completableIoToMainThread()
    }

    private fun refreshVehicles(vehicles: List<Vehicle>): List<Vehicle> {
        vehicleRepository.update(vehicles)
        return vehicleRepository.getVehiclesNow()
    }

    private fun getSubscriptionList(response: Subscription.MultipleHolder) = response.subscriptions

    private fun saveSubscriptions(data: List<Subscription>): List<Subscription> {
        // The local store is replaced first, and the same list instance is cached, so later
        // removals edit it directly.
        subscriptionRepository.replaceSubscriptions(data)
        subscriptions = data
        return subscriptions
    }

    private fun getVehiclesOrEmpty(subscription: Subscription) = subscription.vehicles ?: arrayListOf<Vehicle>()
}
