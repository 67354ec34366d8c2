/*
 * Sends a session event to each enabled analytics service under the category "Session". Unlike the
 * other trackers, the fourth argument depends on extendingType.
 */
package app.analytics

import app.analytics.service.AnalyticsService
import io.brasazo.premiumparking.api.models.enums.ExtendingType

internal class SessionTracker(private val services: List<AnalyticsService>) : EventSender {
    override fun send(amix: Double, duration: Long, isExternal: Boolean, extendingType: ExtendingType?) {
        // A null extendingType gives "New". Any other value gives "Extended from " followed by
        // that value's string form.
        val nature = if (extendingType == null) "New" else "Extended from $extendingType"
        services.forEach {
            if (it.isEnabled) {
                it.send(amix, duration, CATEGORY, nature, isExternal)
            }
        }
    }

    private companion object {
        const val CATEGORY = "Session"
    }
}
