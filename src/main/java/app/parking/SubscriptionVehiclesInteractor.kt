/*
 * Holds the vehicle selection while a subscription's vehicles are being edited. It keeps the
 * selection passed in at creation apart from a working copy that the UI can change or replace.
 * loadVehicles reads all stored vehicles, writes them back through the DAO, removes their
 * subscription links and makes sure every originally selected vehicle is still in the list. The
 * other methods are lookups, a profile check that never fails, and a call that empties the
 * subscription.
 */
package app.parking

import app.extensions.completableIoToMainThread
import app.extensions.singleIoToMainThread
import app.parking.data.ProfileRepository
import app.parking.data.SubscriptionDao
import app.parking.data.VehicleDao
import app.parking.profile.hasCompleteProfile
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SubscriptionVehiclesInteractor(
    private val subscriptionId: Long,
    private val oldSelectedVehicles: ArrayList<Vehicle>,
    private val editable: Boolean,
    private val subscriptionRepository: SubscriptionDao,
    private val vehicleRepository: VehicleDao,
    private val profileRepository: ProfileRepository
) {

    private var savedVehicles = ArrayList<Vehicle>()
    var selectedVehicles = ArrayList<Vehicle>(
        3
    )

    /**
     * Copies the original selection so changes to the working list leave oldSelectedVehicles as it
     * was.
     */
    init {
        selectedVehicles = ArrayList(oldSelectedVehicles)
    }

    fun getOldSelectedVehicles(): ArrayList<Vehicle> {
        return oldSelectedVehicles
    }

    fun getSubscription(): Single<Subscription> {
        return subscriptionRepository.findSubscription(subscriptionId).singleIoToMainThread()
    }

    fun getSubscriptionId(): Long {
        return subscriptionId
    }

    fun getVehicle(id: Int): Vehicle? {
        return vehicleRepository.findVehicle(id)
    }

    fun loadVehicles(): Single<ArrayList<Vehicle>> {
        return vehicleRepository.observeAllVehicles()
            .map { ArrayList(it) }
            .map { saveVehicles(it) }
            .map {
                // Drop the subscription relations of the loaded vehicles
                for (vehicle in it) {
                    vehicle.subscriptions = null
                }
                it
            }
            .map {
                // Uses contains, so a vehicle counts as already present when it is equal to a
                // loaded one. Originally selected vehicles missing from storage are added at the
                // end.
                for (oldVehicle in oldSelectedVehicles) {
                    if (!it.contains(oldVehicle)) {
                        it.add(oldVehicle)
                    }
                }
                it
            }
            .singleIoToMainThread()
    }

    fun isEditable(): Boolean {
        return editable
    }

    fun hasCompleteProfile(): Single<Boolean> {
        // Any error while reading the profile is reported as an incomplete profile instead of
        // failing.
        return Single.fromCallable { profileRepository.hasCompleteProfile }
            .onErrorReturn { false }
            .singleIoToMainThread()
    }

    private fun saveVehicles(vehicles: ArrayList<Vehicle>): ArrayList<Vehicle> {
        // The stored list is the same one the later map steps change, so savedVehicles ends up
        // with those changes.
        savedVehicles = vehicles
        vehicleRepository.update(savedVehicles)
        return vehicles
    }

    /**
     * The JVM name avoids a clash with the setter that the selectedVehicles property already
     * generates for the same signature.
     */
    @JvmName("replaceSelectedVehicles")
    fun setSelectedVehicles(vehicles: ArrayList<Vehicle>) {
        selectedVehicles = vehicles
    }

    fun getSelectedVehiclesList(): ArrayList<Vehicle> {
        return selectedVehicles
    }

    fun clearSubscriptionVehicles(): Completable {
        // Sends an empty list for this subscription and ignores the returned value.
        return subscriptionRepository.updateSubscriptionDays(subscriptionId, ArrayList())
            .ignoreElement().completableIoToMainThread()
    }

}
