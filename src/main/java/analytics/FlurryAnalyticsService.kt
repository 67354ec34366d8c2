/*
 * Logs a purchase to Flurry under "purchase" or, when the last flag is false, "purchase_failed",
 * with the PurchaseEvent string map as parameters; duration goes out as transaction_id.
 */
package analytics

import app.analytics.service.AnalyticsService
import com.flurry.android.FlurryAgent

class FlurryAnalyticsService : AnalyticsService {

    override val isEnabled: Boolean
        get() = AnalyticsProvider.isSupported(AnalyticsProvider.FLURRY)

    override fun send(amix: Double, duration: Long, category: String, nature: String, isExternal: Boolean) {
        FlurryAgent.logEvent(PurchaseEvent.name(isExternal), PurchaseEvent.params(amix, duration, category, nature))
    }
}
