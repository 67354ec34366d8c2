package io.brasazo.premiumparking.api.models

import com.mapbox.maps.CoordinateBounds
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * What the map and location lists show: the region, market, features, competitors and, when
 * set, the parking time the user looks for ([parkingDuration]). One instance is shared app-wide.
 */
class LocationFilter {
    var parkingDuration: Duration? = null
    /** true: only competitor locations; false: only ours; [SHOW_ALL_LOCATIONS] (null): both. */
    var showCompetitors: Boolean? = SHOW_ALL_LOCATIONS
    var featureIds: List<Int>? = null
    var visibleRegion: CoordinateBounds? = null
    var isReserve: Boolean? = null
    var marketId: Long? = null
    var nearbyCoordinates: NearbyCoordinates? = null
    var limit: Int? = null

    fun clearDurationFilter() {
        parkingDuration = null
        isReserve = null
    }

    /**
     * Switches the duration filter to hourly, its times in the given zone; a filter without a
     * duration gets the default one.
     */
    fun setHourDuration(timeZoneId: String) {
        val zone = DateTimeZone.forID(timeZoneId)
        parkingDuration = (parkingDuration ?: Duration()).apply {
            isHourRate = true
            startTime = startTime.withZone(zone)
            endTime = endTime.withZone(zone)
        }
    }

    /**
     * Keeps the given arrival and departure as the hourly duration filter.
     */
    fun saveDurationFilter(startTime: DateTime, endTime: DateTime) {
        parkingDuration = (parkingDuration ?: Duration()).apply {
            isHourRate = true
            this.startTime = startTime
            this.endTime = endTime
            duration = endTime.millis - startTime.millis
        }
    }

    fun clearFeaturesFilter() {
        featureIds = null
    }

    /** An empty choice clears the filter. */
    fun setFeaturesFilter(ids: List<Int>) {
        featureIds = ids.takeIf { it.isNotEmpty() }
    }

    /**
     * A parking time: hourly from [startTime] to [endTime] ([duration] ms), or monthly from
     * [startTime]. The default is one hour from now.
     */
    class Duration(
        var isHourRate: Boolean = true,
        var duration: Long = ONE_HOUR,
        var startTime: DateTime = DateTime.now(),
        var endTime: DateTime = startTime.plus(duration)
    )

    /** Locations within [radius] of a point. */
    data class NearbyCoordinates(
        var latitude: Double,
        var longitude: Double,
        var radius: Double
    )

    companion object {
        val SHOW_ALL_LOCATIONS: Boolean? = null
        private const val ONE_HOUR = 60 * 60 * 1000L
    }
}
