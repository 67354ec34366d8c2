/*
 * Declares the location operations callers depend on: lookups by id, name and slug, nearby and
 * slug-filtered searches around a coordinate, and per-location color theme, rates, features and
 * blackouts. It also declares a filter-driven observable list and two plain-return lookups.
 */
package app.parking.data

import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.Features
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.models.LocationRates
import io.brasazo.premiumparking.api.room.entity.Location
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Single and Observable members load asynchronously. getLocationByIdNow and getLocationsNow return
 * directly; getLocationByIdNow is null when the location is not cached.
 */
public interface LocationRepository {
    public fun getColorTheme(locationId: Int): Single<ColorTheme>

    public fun getLocationByName(name: String): Single<Location>

    /**
     * radius is nullable, and nothing in the signature says what a null radius means.
     */
    public fun getNearbyLocations(
        latitude: Double,
        longitude: Double,
        radius: Int?,
    ): Single<List<Location>>

    public fun getLocationRates(locationId: Int, duration: Double): Single<LocationRates>

    public fun getLocationByIdNow(locationId: Int): Location?

    public fun observeLocations(filter: LocationFilter, forceRefresh: Boolean = false): Observable<List<Location>>

    public fun searchLocations(
        slugs: List<String>,
        latitude: Double,
        longitude: Double,
        distance: Int?,
    ): Single<List<Location>>

    public fun getFeatures(locationId: Int, refresh: Boolean): Single<List<Features>>

    public fun getLocationById(locationId: Int): Single<Location>

    /**
     * The single String argument is what this lookup matches on, even though the parameter is
     * named locationId.
     */
    public fun getLocationBySlug(locationId: String): Single<Location>

    /**
     * Unlike the other per-location members, which take an Int id, this one takes its id as a
     * String.
     */
    public fun getBlackouts(locationId: String): Single<List<Blackout>>

    /**
     * Keyed by a Long destination id rather than a location id, and returns a plain list.
     */
    public fun getLocationsNow(destinationId: Long): List<Location>
}
