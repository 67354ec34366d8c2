/*
 * Wraps a FusedLocationProviderClient behind LocationProvider2. It turns the last-known location
 * into a Single where both a null result and a task failure become LocationNotFoundException. It
 * passes update requests and removals straight to the client, with callbacks on the main looper.
 * It also picks the market nearest a location by straight-line distance. The MissingPermission
 * lint check is suppressed for the whole class, so location permission has to be granted before
 * these calls.
 */
package app.parking2

import timber.log.Timber
import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import app.extensions.singleIoToMainThread
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.mvp.common.LocationNotFoundException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

@SuppressLint("MissingPermission")
class FusedLocationSource(
    private val client: FusedLocationProviderClient,
) : LocationProvider2 {

    override fun getLastLocation(): Single<Location> =
        Single.create<Location> { emitter -> fetchLastLocation(emitter) }.singleIoToMainThread()

    /**
     * The Task listeners finish the Single: the success listener may still emit an error when the
     * cached location is null.
     */
    private fun fetchLastLocation(emitter: SingleEmitter<Location>) {
        client.lastLocation
            .addOnSuccessListener { location -> emitLocation(emitter, location) }
            .addOnFailureListener { e -> emitLocationError(emitter, e) }
    }

    private fun emitLocation(emitter: SingleEmitter<Location>, location: Location?) {
        // A null last location, when none is cached, is reported as LocationNotFoundException.
        if (location != null) emitter.onSuccess(location)
        else emitter.tryOnError(LocationNotFoundException("Location not determined. Check location access"))
    }

    private fun emitLocationError(emitter: SingleEmitter<Location>, exception: Exception) {
        // The task's exception is not carried into the new exception, and onError, unlike
        // tryOnError, hands the error to RxJavaPlugins if the subscriber has already disposed.
        emitter.onError(LocationNotFoundException("Location not determined. Check location access"))
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        client.removeLocationUpdates(locationCallback)
    }

    override fun requestLocationUpdates(
        locationRequest: LocationRequest,
        locationCallback: LocationCallback
    ) {
        // Update callbacks are delivered on the main thread.
        client.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * Returns null for a null location or an empty market list; distances are in meters.
     */
    override fun findNearestMarket(markets: List<Market>, location: Location?): Market? {
        // Holds the shortest distance seen so far, starting at the largest float so the first
        // market always qualifies.
        var minId = Float.MAX_VALUE
        var nearestMarket: Market? = null

        location?.let {
            for (market in markets) {
                try {
                    val locationA = Location(market.name)
                    locationA.latitude = market.latitude.toDouble()
                    locationA.longitude = market.longitude.toDouble()
                    val distance = locationA.distanceTo(it)

                    // Because the comparison is <=, a tie goes to the later market: two markets
                    // both 100 m away return the second.
                    if (distance <= minId) {
                        minId = distance
                        nearestMarket = market
                    }
                } catch (e: Exception) {
                    // A market whose coordinates fail to convert is logged and skipped, and the
                    // search goes on.
                    Timber.d("Market exception $e")
                }
            }
        }

        return nearestMarket
    }
}
