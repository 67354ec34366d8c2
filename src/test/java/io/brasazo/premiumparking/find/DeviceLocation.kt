/*
 * Fixes a fake device position for Robolectric tests and hands it to app code that asks Play
 * Services' fused location client. set grants both location permissions and stores a GPS reading
 * in the LocationManager shadow, and last reads that reading back. ShadowFusedLocationClient
 * answers its calls from last, so set must run before the app asks where the device is.
 */
package io.brasazo.premiumparking.find

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's position for the job tests: Robolectric's LocationManager shadow holds it, and
 * Play Services' fused client (which needs Google Play services, absent here) answers from it.
 * Use with @Config(shadows = [ShadowFusedLocationClient::class],
 * instrumentedPackages = ["com.google.android.gms.location"]).
 */
object DeviceLocation {
    fun set(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        // Granted first, so app code that checks these permissions goes on to ask for a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is filled; last reads that same provider, so the two must stay in
        // step.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // Stamped with the current time; without this the Location's time stays 0.
            time = System.currentTimeMillis()
        })
    }

    /**
     * Null when set has not been called, which the shadow methods below pass on.
     */
    fun last(): Location? = (RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .getLastKnownLocation(LocationManager.GPS_PROVIDER)
}

@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationClient {
    @Implementation
    fun getLastLocation(): Task<Location?> = Tasks.forResult(DeviceLocation.last())

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        // With no reading nothing is ever delivered; otherwise one result is posted, reaching the
        // callback only when the test turns that looper.
        DeviceLocation.last()?.let { location ->
            android.os.Handler(looper ?: Looper.getMainLooper()).post { callback.onLocationResult(LocationResult.create(listOf(location))) }
        }
        return Tasks.forResult(null)
    }

    /**
     * Nothing to undo, since no callback is kept.
     */
    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> = Tasks.forResult(null)
}
