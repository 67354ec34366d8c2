package io.brasazo.premiumparking.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.brasazo.premiumparking.mvp.models.repository.MessagingRepository
import messaging.FcmTokenStore
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import timber.log.Timber

class UpdateFCMTokenWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), DIAware {
    override val di by closestDI(context)
    private val messaging: MessagingRepository by instance()

    override suspend fun doWork(): Result {
        // An empty token counts as missing, so nothing is stored and the work fails.
        val token = messaging.refreshTokenSuspend().takeIf { it.isNotEmpty() }
        return if (token != null) {
            Timber.e("FCM token is updated")
            FcmTokenStore.onTokenReceived(token)
            Result.success()
        } else {
            Result.failure()
        }
    }
}
