/*
 * Keeps the stored list of states refreshed once a day through WorkManager. enqueueUpdate
 * registers a unique periodic request under a fixed name with the KEEP policy, so repeated calls
 * leave an existing schedule in place. doWork fetches states on the IO dispatcher and asks for a
 * retry when an exception is thrown.
 */
package io.brasazo.premiumparking.workers

import analytics.ErrorHandler
import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.parking.data.StateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import timber.log.Timber

class StatesUpdateWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params), DIAware {
    override val di by closestDI(appContext)
    private val stateRepository: StateRepository by instance()

    /**
     * runAttemptCount is 0 on the first run, so counts 0 through 5 allow six fetch attempts; at a
     * count of 6 the worker fails without fetching.
     */
    override suspend fun doWork() = if (runAttemptCount > 5) {
        Timber.e("FETCH FAILURE")
        Result.failure()
    } else {
        try {
            withContext(Dispatchers.IO) {
                stateRepository.getStates()
                Result.success()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            ErrorHandler.recordCrash(ex)
            // Retry makes WorkManager run this attempt again with backoff, which raises
            // runAttemptCount.
            Result.retry()
        }
    }

    companion object {
        fun enqueueUpdate(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = PeriodicWorkRequestBuilder<StatesUpdateWorker>(
                1,
                TimeUnit.DAYS
            ).setConstraints(constraints)
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("state_update_worker", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
