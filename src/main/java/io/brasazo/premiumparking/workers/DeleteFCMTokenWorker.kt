/*
 * A background job that deletes the device's push token through the injected TokenProvider and
 * reports success only when that call returns a non-empty string.
 */
package io.brasazo.premiumparking.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.parking.data.TokenProvider
import logging.Logger2
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class DeleteFCMTokenWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), DIAware {

    override val di: DI by closestDI(context)

    private val messaging: TokenProvider by instance()

    override suspend fun doWork(): Result {
        val token = messaging.deleteTokenSuspend()
        // A null result and an empty string both lead to Result.failure, so WorkManager marks the
        // run failed and does not retry it.
        val deviceToken = token?.takeIf { it.isNotEmpty() }

        deviceToken?.let {
            Logger2.debug("FCM token delete is: $it")

            return Result.success()
        }

        return Result.failure()
    }
}
