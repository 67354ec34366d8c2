/*
 * Builds a Kodein module from the running Application that exposes its context, Firebase
 * messaging, the Google location clients and a GeofenceManager built from container lookups.
 */
package app.di

import android.app.Application
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.GeofencingClient
import com.google.firebase.messaging.FirebaseMessaging
import geofence.GeofenceManager
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

object AppModule {
    @JvmStatic
    fun createAppModule(app: Application): DI.Module = DI.Module(name = "appModule") {
        // Although this is a provider, it returns the application context each time, never an
        // Activity.
        bind<Context>() with provider { app.applicationContext }
        bind<FirebaseMessaging>() with singleton { FirebaseMessaging.getInstance() }
        bind<FusedLocationProviderClient>() with singleton { LocationServices.getFusedLocationProviderClient(instance<Context>()) }
        bind<GeofencingClient>() with singleton { LocationServices.getGeofencingClient(instance<Context>()) }
        // Each lookup builds a new manager, with both arguments resolved by their parameter types.
        bind<GeofenceManager>() with provider { GeofenceManager(instance(), instance()) }
    }
}
