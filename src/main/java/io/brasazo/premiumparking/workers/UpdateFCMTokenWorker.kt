/*
 * Refreshes the messaging token and passes a non-empty token to FcmTokenStore. A null or empty
 * token ends in failure without a retry.
 */
package io.brasazo.premiumparking.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.parking.data.TokenProvider
import messaging.FcmTokenStore
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import timber.log.Timber

class UpdateFCMTokenWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), DIAware {
    override val di by closestDI(context)
    private val messaging: TokenProvider by instance()

    override suspend fun doWork(): Result {
        // takeIf turns an empty token into null, so both cases take the failure branch.
        val token = messaging.refreshTokenSuspend()?.takeIf { it.isNotEmpty() }
        return if (token != null) {
            Timber.e("FCM token is updated")
            FcmTokenStore.onTokenReceived(token)
            Result.success()
        } else {
            Result.failure()
        }
    }
}
