/*
 * Abstracts device location: a one-shot last location as a Single, adding and removing a callback
 * for continuous updates, and choosing the market nearest a possibly null location.
 */
package app.parking2

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import io.brasazo.premiumparking.api.room.entity.Market
import io.reactivex.rxjava3.core.Single

interface LocationProvider2 {

    fun getLastLocation(): Single<Location>

    fun requestLocationUpdates(
        locationRequest: LocationRequest,
        locationCallback: LocationCallback
    )

    fun removeLocationUpdates(locationCallback: LocationCallback)

    fun findNearestMarket(markets: List<Market>, location: Location?): Market?
}
