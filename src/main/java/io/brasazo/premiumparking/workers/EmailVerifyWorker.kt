/*
 * A one-time background job that confirms a profile email with the token from its input data and
 * then clears the locally stored profile. enqueue builds the request with that token and a
 * connected-network constraint and keeps its id in workId. doWork runs on the IO dispatcher, and a
 * failure caused by an empty response body still counts as a confirmed email.
 */
package io.brasazo.premiumparking.workers

import analytics.ErrorHandler
import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import api.requests.PossessionTokenRequest
import app.parking.api.ParkingApi
import app.parking.data.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.UUID

class EmailVerifyWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), DIAware {

    override val di: DI by closestDI(appContext)
    private val api: ParkingApi by instance()
    private val profileRepository: ProfileRepository by instance()

    /**
     * Matches the message of the NullPointerException thrown when a response declared non-null
     * arrives with no body; any other exception or message gives false.
     */
    private fun isNullBodyError(exception: Exception): Boolean {
        return (exception as? NullPointerException)?.message?.contains("was null but response body type was declared as non-null") ?: false
    }

    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.IO) {
                // With no token in the input the job fails at once and the API is never called.
                val token = inputData.getString(DATA_TOKEN) ?: return@withContext Result.failure()

                Logger2.debug("Worker possession_token received")

                api.confirmPossessedProfileEmail(PossessionTokenRequest(token))
                profileRepository.clearProfile()

                Result.success()
            }
        } catch (e: Exception) {
            ErrorHandler.recordCrash(e)

            // The empty-body case still clears the profile and succeeds; every other exception
            // ends the work as failed.
            return if (isNullBodyError(e)) {
                withContext(Dispatchers.IO) { profileRepository.clearProfile() }
                Result.success()
            } else Result.failure()
        }
    }

    companion object {
        const val DATA_TOKEN = "data_token"

        /**
         * Volatile, so reads on other threads see the id last written by enqueue; each enqueue
         * call replaces the previous id.
         */
        @Volatile
        var workId: UUID? = null

        fun enqueue(context: Context, token: String) {
            val builder = Data.Builder()
            builder.putString(DATA_TOKEN, token)

            val data = builder.build()

            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            val work = OneTimeWorkRequestBuilder<EmailVerifyWorker>()
                .setInputData(data)
                .setConstraints(constraints)
                .build()

            workId = work.id

            WorkManager
                .getInstance(context)
                .enqueue(work)
        }
    }
}
