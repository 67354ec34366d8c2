/*
 * Sets up app-wide services when the process starts: Firebase, Facebook, Branch, analytics, crash
 * reporting and background work. onCreate runs these steps in a fixed order. Analytics back ends
 * start only when AnalyticsProvider reports them as supported. The stored profile id is loaded
 * asynchronously and then handed to each back end as its user id. The companion object exposes the
 * app instance and the Firebase Analytics handle to other code.
 */
package io.brasazo.premiumparking

import android.content.Context
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import app.createAppDi
import app.extensions.singleIoToMainThread
import app.work.WorkScheduler
import analytics.AnalyticsProvider
import analytics.AnalyticsTracker
import com.facebook.FacebookSdk
import com.flurry.android.FlurryAgent
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.brasazo.premiumparking.api.room.AppDatabase
import io.branch.referral.Branch
import io.reactivex.rxjava3.kotlin.subscribeBy
import messaging.FcmTokenStore
import io.brasazo.premiumparking.workers.StatesUpdateWorker
import io.brasazo.premiumparking.workers.VehicleParamsUpdateWorker
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.DI

/**
 * The DI container comes from createAppDi(this) through a property delegate, while diTrigger and
 * diContext just return the DIAware defaults.
 */
class App : MultiDexApplication(), DIAware, Configuration.Provider {
    override val diTrigger: DITrigger? get() = super.diTrigger
    override val diContext: DIContext<*> get() = super.diContext
    override val di: DI by createAppDi(this)

    /**
     * WorkManager asks for this plain default configuration when it first initializes on demand.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // What the libraries' startup providers do before onCreate in a merged manifest; this
        // build merges no library manifest, so App starts them (WorkManager on demand, below).
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        // Set before any init step so that App.instance and App.appContext work inside them.
        instance = this
        initServices()
        initCrashlytics()
        // Once FcmTokenStore reports the token as sent, initSdk is skipped, so the token upload
        // and the two refresh jobs are enqueued only on launches before that.
        if (!FcmTokenStore.isTokenSent) initSdk()
        Branch.getAutoInstance(this)
    }

    // Passes the stored profile id to the given consumer once it has been loaded
    private fun subscribeProfileId(function: (String) -> Unit) {
        val profile = AppDatabase.getInstance().profileDao().getProfileSingle()
        // The onError handler is empty, so a failed profile load simply leaves every user id unset
        // for this launch.
        profile.singleIoToMainThread().subscribeBy(
            onSuccess = { function(it.profileID.toString()) },
            onError = {}
        )
    }

    private fun initServices() {
        if (AnalyticsProvider.isSupported(AnalyticsProvider.FIREBASE)) {
            initFirebase()
        }
        if (AnalyticsProvider.isSupported(AnalyticsProvider.FLURRY)) {
            initFlurry()
        }
        subscribeProfileId {
            AnalyticsTracker.setProfileId(it)
            // firebaseAnalytics is assigned only in initFirebase, and this guard keeps the
            // lateinit from being read when Firebase is unsupported.
            if (AnalyticsProvider.isSupported(AnalyticsProvider.FIREBASE)) {
                firebaseAnalytics.setUserId(it)
            }
            if (AnalyticsProvider.isSupported(AnalyticsProvider.FLURRY)) {
                FlurryAgent.setUserId(it)
            }
        }
    }

    private fun initFirebase() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun initCrashlytics() {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        subscribeProfileId {
            firebaseCrashlytics.setUserId(it)
        }
    }

    private fun initFlurry() {
        FlurryAgent.Builder()
            .withLogEnabled(true)
            .build(this, "YOUR_FLURRY_API_KEY")
    }

    private fun initSdk() {
        WorkScheduler.enqueueUpdateFcmToken(applicationContext)
        // The daily refreshes of the US states and the vehicle makes, colours and types
        StatesUpdateWorker.enqueueUpdate(applicationContext)
        VehicleParamsUpdateWorker.schedulePeriodic(applicationContext)
    }

    companion object {
        /**
         * Reading instance or appContext before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
        @JvmStatic
        val appContext: Context get() = instance.applicationContext

        /**
         * Set only when Firebase analytics is supported; reading it otherwise throws.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics
            private set
    }
}
