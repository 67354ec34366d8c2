/*
 * Sends a purchase to Firebase Analytics as one event, named "purchase" when the last flag is true
 * and "purchase_failed" otherwise, with the PurchaseEvent parameters copied into a Bundle as
 * strings.
 */
package analytics

import android.content.Context
import android.os.Bundle
import app.analytics.service.AnalyticsService
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsService(private val context: Context) : AnalyticsService {

    override val isEnabled: Boolean
        get() = AnalyticsProvider.isSupported(AnalyticsProvider.FIREBASE)

    override fun send(amix: Double, duration: Long, category: String, nature: String, isExternal: Boolean) {
        val bundle = Bundle()
        PurchaseEvent.params(amix, duration, category, nature).forEach { (key, value) -> bundle.putString(key, value) }
        // Same key as the string put above, so the amount goes out as a number instead.
        bundle.putDouble("value", amix)
        FirebaseAnalytics.getInstance(context).logEvent(PurchaseEvent.name(isExternal), bundle)
    }
}
