/*
 * Declares a Kodein module that registers two analytics services and five event senders, each
 * under a string tag, and a shared list of both services. Callers must use the same tag strings to
 * get them back.
 */
package app.di

import app.analytics.service.AnalyticsService
import analytics.FirebaseAnalyticsService
import analytics.FlurryAnalyticsService
import io.brasazo.premiumparking.App
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import app.analytics.EndlessSessionTracker
import app.analytics.EventSender
import app.analytics.GroupSubscriptionTracker
import app.analytics.ReservationTracker
import app.analytics.SessionTracker
import app.analytics.SubscriptionTracker

object AnalyticsModule {
    @JvmStatic
    fun analyticsModule() = DI.Module(name = "analyticModule") {
        bind<AnalyticsService>(tag = "flurry") with provider { FlurryAnalyticsService() }
        bind<AnalyticsService>(tag = "firebase") with provider { FirebaseAnalyticsService(App.instance) }
        // The tracker's constructor argument is resolved from the container by its inferred type,
        // not by tag.
        bind<EventSender>(tag = "Session") with provider { SessionTracker(instance()) }
        bind<EventSender>(tag = "Endless Session") with provider { EndlessSessionTracker(instance()) }
        bind<EventSender>(tag = "Reservation") with provider { ReservationTracker(instance()) }
        bind<EventSender>(tag = "Subscription") with provider { SubscriptionTracker(instance()) }
        bind<EventSender>(tag = "Group Subscription") with provider { GroupSubscriptionTracker(instance()) }
        // Built once, on first request, it holds one flurry object and then one firebase object,
        // and keeps those even though their tagged bindings are providers.
        bind<List<AnalyticsService>>() with singleton { listOf(instance(tag = "flurry"), instance(tag = "firebase")) }
    }
}
