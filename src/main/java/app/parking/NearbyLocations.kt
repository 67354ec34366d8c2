/*
 * Fetches parking locations within a radius of a device position and caches the last result for
 * getNearbyList. It also tells whether the device has moved far enough to matter.
 */
package app.parking

import app.extensions.singleIoToMainThread
import app.parking.data.LocationRepository
import io.brasazo.premiumparking.api.room.entity.Location
import io.reactivex.rxjava3.core.Single

class NearbyLocations(
    private val locationRepository: LocationRepository
) {

    private var nearbyLocations: ArrayList<Location> = ArrayList(5)

    private fun saveNearbyList(list: List<Location>): List<Location> = list.apply {
        nearbyLocations = ArrayList(list)
    }

    fun getNearbyList(): ArrayList<Location> = nearbyLocations

    /**
     * A null position gives an empty list without any query and leaves the cached list unchanged.
     */
    fun getNearbyLocations(position: android.location.Location?, maxDistanceKm: Int = 5): Single<List<Location>> {
        return position?.let {
            locationRepository.getNearbyLocations(it.latitude, it.longitude, maxDistanceKm)
                .map { saveNearbyList(it) }
                .singleIoToMainThread()
        } ?: Single.fromCallable{ emptyList<Location>() }
    }

    fun hasMovedSignificantly(old: android.location.Location, new: android.location.Location): Boolean {
        return old.distanceTo(new) > 30 // 30/1000 = .03km => the smallest movement is 30m
    }
}
