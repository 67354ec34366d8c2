package app

import android.app.Application
import app.di.AnalyticsModule
import app.di.AppModule
import app.di.ParkingDiModule
import app.di.PresenterBindings
import app.di.ContentfulSetup
import app.di.createModelModule
import app.di.createModule
import app.di.databaseModule
import app.di.interactorModule
import app.di.navigationModule
import app.di.networkModule
import app.di.presenterModule
import io.brasazo.premiumparking.App
import org.kodein.di.DI

/**
 * DI.lazy defers this block, so no module is imported until the container is first used; the
 * default app reads App.instance at each call.
 */
fun createAppDi(app: Application = App.instance) =
    DI.lazy {
        import(AppModule.createAppModule(app))
        import(AnalyticsModule.analyticsModule())
        import(ContentfulSetup.createModule())
        import(databaseModule)
        import(interactorModule())
        import(createModelModule())
        import(navigationModule())
        import(networkModule())
        import(presenterModule())
        import(createModule())
        // The second registries bind what the modules above lack; where they bind a type the
        // modules bind too, theirs is the one served.
        import(DI.Module("parkingDiModule", allowSilentOverride = true) { with(ParkingDiModule) { registerBindings() } }, allowOverride = true)
        import(DI.Module("presenterBindings", allowSilentOverride = true, init = PresenterBindings), allowOverride = true)
    }

/**
 * The di of classes that live outside the activity/fragment tree (workers): the application's
 * container, looked up when first used.
 */
fun createDiDelegate(): Lazy<DI> = lazy { App.instance.di }
