/*
 * Queues one-off runs of DeleteFCMTokenWorker or UpdateFCMTokenWorker, which WorkManager holds
 * until a network connection is available. Each public call builds fresh constraints, wraps the
 * worker class in a one-time request and enqueues it. The object keeps no state between calls.
 */
package app.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.brasazo.premiumparking.workers.DeleteFCMTokenWorker
import io.brasazo.premiumparking.workers.UpdateFCMTokenWorker

object WorkScheduler {

    private fun createRequest(cls: Class<out ListenableWorker>, constraints: Constraints): OneTimeWorkRequest = OneTimeWorkRequest.Builder(cls)
        .setConstraints(constraints)
        .build()

    private fun createConstraints(): Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    public fun enqueueDeleteFcmToken(context: Context) {
        val constraints: Constraints = createConstraints()
        val request = createRequest(DeleteFCMTokenWorker::class.java, constraints)
        // This is a plain enqueue, not unique work, so repeated calls queue duplicate requests.
        WorkManager.getInstance(context).enqueue(request)
    }

    public fun enqueueUpdateFcmToken(context: Context) {
        val constraints: Constraints = createConstraints()
        val request = createRequest(UpdateFCMTokenWorker::class.java, constraints)
        WorkManager.getInstance(context).enqueue(request)
    }

}
