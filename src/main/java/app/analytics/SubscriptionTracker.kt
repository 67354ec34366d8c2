/*
 * Sends a subscription event to each enabled analytics service, using the fixed category
 * "Subscription" as both the third and fourth arguments; disabled services are skipped.
 */
package app.analytics

import app.analytics.service.AnalyticsService
import io.brasazo.premiumparking.api.models.enums.ExtendingType

internal class SubscriptionTracker(private val services: List<AnalyticsService>) : EventSender {
    /**
     * extendingType is ignored here, so extended and new subscriptions send identical labels.
     */
    override fun send(amix: Double, duration: Long, isExternal: Boolean, extendingType: ExtendingType?) {
        services.forEach {
            if (it.isEnabled) {
                it.send(amix, duration, CATEGORY, CATEGORY, isExternal)
            }
        }
    }

    private companion object {
        const val CATEGORY = "Subscription"
    }
}
