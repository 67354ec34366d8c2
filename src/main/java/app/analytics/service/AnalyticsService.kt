package app.analytics.service

/**
 * One analytics backend that purchase trackers report to. [send] gets the amount, the order id
 * (-1 when there is none), the purchase category ("Session", "Subscription", ...), its nature
 * ("New", "Extended from ...") and whether the purchase went through.
 */
interface AnalyticsService {
    val isEnabled: Boolean

    fun send(amix: Double, duration: Long, category: String, nature: String, isExternal: Boolean)
}
