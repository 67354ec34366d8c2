package io.brasazo.premiumparking.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import timber.log.Timber

/**
 * Receives the transitions of the geofences GeofenceManager registers around locations (request
 * id = location id, enter transitions only) and logs the locations entered.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError()) {
            Timber.e("Geofence error ${event.errorCode}")
            return
        }
        if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            val locationIds = event.triggeringGeofences.orEmpty().map { it.requestId }
            Timber.d("Geofence entered: $locationIds")
        }
    }
}
