package app.location

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Tells when the device's location setting is switched on or off (the system's
 * PROVIDERS_CHANGED broadcast), with whether location is now enabled. Only changes are reported.
 */
object LocationProviderChangedListener {

    /** Without an activity nothing is registered, and the observer's unregister does nothing. */
    fun listen(activity: Activity?, onChanged: (Boolean) -> Unit): LocationProviderObserver {
        val context = activity?.applicationContext ?: return LocationProviderObserver(null, null)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
                onChanged(LocationManagerCompat.isLocationEnabled(manager))
            }
        }
        context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        return LocationProviderObserver(context, receiver)
    }
}

/** A registration made by [LocationProviderChangedListener.listen]. */
class LocationProviderObserver(
    private var context: Context?,
    private var receiver: BroadcastReceiver?
) {
    fun unregister() {
        val receiver = receiver ?: return
        context?.unregisterReceiver(receiver)
        this.receiver = null
        context = null
    }
}
