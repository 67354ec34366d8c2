/*
 * Registers entry geofences around parking locations with the Play Services GeofencingClient and
 * sends their transitions to GeofenceBroadcastReceiver through one shared PendingIntent.
 * addGeofences first clears every geofence tied to that PendingIntent and then registers a fresh
 * set, so each call replaces the previous set rather than adding to it. removeGeofences clears
 * them without adding any. Each location becomes a 75 m circle that fires on entry and expires
 * after five minutes.
 */
package geofence

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import timber.log.Timber
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.geofence.GeofenceBroadcastReceiver

class GeofenceManager(
    private val context: Context,
    private val client: GeofencingClient
) {
    
    /**
     * This is lazy and held once, so add and remove use the same PendingIntent, and removal by
     * PendingIntent matches only geofences registered with an equivalent one. It is mutable so
     * that the location service can attach the triggering event's extras.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        PendingIntent.getBroadcast(
            context,
            22,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
    }
    
    /**
     * The lint check is suppressed, so the caller must already hold location permission before
     * this runs.
     */
    @SuppressLint("MissingPermission")
    fun addGeofences(locations: List<Location>) {
        // Previously registered geofences are removed before the new ones are added
        client.removeGeofences(geofencePendingIntent)
            .addOnCompleteListener { task ->
                Timber.d("Geofence: ${task.isSuccessful}")
                // Adding runs on completion rather than on success, so a failed removal still
                // leads to the new set being registered.
                client.addGeofences(buildGeofencingRequest(locations), geofencePendingIntent)
                    .addOnSuccessListener(this::onAddSuccess)
                    .addOnFailureListener(this::onAddFailure)
            }
    }
    
    fun removeGeofences() {
        client.removeGeofences(geofencePendingIntent)
    }
    
    private fun onAddSuccess(void: Void?) {
        Timber.d("addGeofence success")
    }
    
    private fun onAddFailure(it: Exception) {
        Timber.d("addGeofence failure")
    }
    
    /**
     * INITIAL_TRIGGER_ENTER makes a geofence fire at once if the device is already inside it when
     * it is added. An empty location list makes build throw, since a request needs at least one
     * geofence.
     */
    private fun buildGeofencingRequest(locations: List<Location>): GeofencingRequest =
        GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(toGeofences(locations))
            .build()
    
    /**
     * locationID becomes the request id, so a broadcast can be matched back to its location. Two
     * locations with the same id share one request id, and the later one replaces the earlier.
     */
    private fun toGeofences(locations: List<Location>): List<Geofence> {
        return locations.map { location ->
            Geofence.Builder()
                .setRequestId(location.locationID.toString())
                // each geofence expires after five minutes
                .setExpirationDuration(300000L)
                .setCircularRegion(
                    location.latitude.toDouble(),
                    location.longitude.toDouble(), 75.0f
                )
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build()
        }
    }
    
    
}
