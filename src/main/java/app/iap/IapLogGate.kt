/*
 * Turns on Facebook in-app purchase logging once enable is called and starts it through one of two
 * loggers. Both public methods share the enabled flag: enable sets it and then flushes, while
 * flushIfEnabled does nothing until the flag is set. Each method returns early when
 * BelveRa.isIgnored reports this class and passes any Throwable to BelveRa.recordCrash instead of
 * throwing.
 */
package app.iap

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.RestrictTo
import com.facebook.FacebookSdk
import belvera.BelveRa
import java.util.concurrent.atomic.AtomicBoolean
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.internal.FeatureManager

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object IapLogGate {
  /**
   * Stays true once set, because nothing in this object resets it.
   */
  private val enabled = AtomicBoolean(false)

  @JvmStatic
  fun enable() {
    if (BelveRa.isIgnored(IapLogGate::class.java)) return
    try {
      enabled.set(true)
      flushIfEnabled()
      return
    } catch (e: Throwable) {
      BelveRa.recordCrash(e, IapLogGate::class.java)
    }
  }

  @JvmStatic
  fun flushIfEnabled() {
    if (BelveRa.isIgnored(IapLogGate::class.java)) return
    try {
      if (enabled.get()) {
        // The auto-logger path needs both a billing client with major version 2 or higher and the
        // IapLoggingLib2 feature; otherwise events go to the activity lifecycle tracker.
        if (isBillingV2Available() && FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
          InAppPurchaseAutoLogger.startIapLogging(FacebookSdk.getApplicationContext())
        } else {
          InAppPurchaseActivityLifecycleTracker.startIapLogging()
        }
      }
      return
    } catch (e: Throwable) {
      BelveRa.recordCrash(e, IapLogGate::class.java)
    }
  }

  private fun isBillingV2Available(): Boolean {
    if (BelveRa.isIgnored(this)) return false
    try {
      try {
        var context: Context = FacebookSdk.getApplicationContext()
        val bundle = context.getPackageManager()
            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
        if (bundle != null) {
          // A missing meta-data entry returns false, and a non-numeric major part throws
          // NumberFormatException, which the inner catch swallows so the method falls through to
          // false.
          val billingClientVersion = bundle.metaData.getString("com.google.android.play.billingclient.version")
                  ?: return false
          // Takes the major part of the billing client version: "5.2.1" gives 5, which passes,
          // while "1.2" gives 1 and fails.
          val versionNumber = billingClientVersion.split(".").get(0).toInt()
          if (versionNumber >= 2) {
            return true
          }
        }
      } catch (e: Exception) {
      }
    } catch (e: Throwable) {
      BelveRa.recordCrash(e, this)
    }
    return false
  }
}
