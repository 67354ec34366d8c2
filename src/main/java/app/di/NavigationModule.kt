/*
 * Registers Cicerone navigation in Kodein: one lazily created Cicerone is shared, and Router and
 * NavigatorHolder are read from it on each request, so they stay paired; NavigationHolderRegistry
 * is also a single shared instance.
 */
package app.di

import analytics.NavigationHolderRegistry
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

fun navigationModule() = DI.Module("navigationModule") {
    bind<Router>() with provider { instance<Cicerone<Router>>().router }
    bind<NavigatorHolder>() with provider { instance<Cicerone<Router>>().navigatorHolder }
    // Provider blocks resolve this binding only when they run, so declaring it after them is fine.
    bind<Cicerone<Router>>() with singleton { Cicerone.create() }
    bind<NavigationHolderRegistry>() with singleton {
        NavigationHolderRegistry()
    }
}
