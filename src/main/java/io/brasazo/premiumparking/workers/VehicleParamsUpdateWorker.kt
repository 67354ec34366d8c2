/*
 * Refreshes vehicle parameters in the background once a day through WorkManager, and only while a
 * network connection is available. schedulePeriodic registers one unique periodic request. Each
 * run fetches through the repository on the IO dispatcher and turns an exception into a retry.
 */
package io.brasazo.premiumparking.workers

import android.content.Context
import analytics.ErrorHandler
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.parking.data.VehicleDao as VehicleRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import timber.log.Timber

class VehicleParamsUpdateWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), DIAware {

    override val di: DI by closestDI(appContext)

    /**
     * This is resolved lazily from DI on first use, which happens inside doWork's try, so a failed
     * lookup also ends in a retry.
     */
    private val vehicleRepository: VehicleRepository by instance()

    override suspend fun doWork(): Result {
        // Give up after too many failed attempts
        if (runAttemptCount > 5) {
            Timber.e("FETCH FAILURE")
            return Result.failure()
        }
        return try {
            withContext(Dispatchers.IO) {
                vehicleRepository.fetchVehicleParams()
                Result.success()
            }
        } catch (e: Exception) {
            Timber.e(e)
            ErrorHandler.recordCrash(e)
            // A retry makes WorkManager reschedule the run with its backoff and raises
            // runAttemptCount.
            Result.retry()
        }
    }

    companion object {
        fun schedulePeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val refreshWork =
                PeriodicWorkRequest.Builder(VehicleParamsUpdateWorker::class.java, 1, TimeUnit.DAYS)
                    .setConstraints(constraints)
                    .build()

            // KEEP leaves an already queued request with this name in place, so calling this again
            // does not restart the one-day period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "vehicle_params_update_worker", ExistingPeriodicWorkPolicy.KEEP, refreshWork
            )
        }
    }
}
