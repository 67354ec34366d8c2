/*
 * Fetches a product over the network and shows a notification whose tap opens activities chosen
 * from that product's state. enqueueFetch packs a product id and the push texts into WorkData
 * under keys that doWork reads back, and schedules a one-time request that waits for a connected
 * network. doWork checks the inputs, loads the product through ProductRepository, turns it into
 * intents with buildIntentsFor and passes them to NotificationHelper. An exception from those
 * steps is logged, recorded and retried until the attempt limit is reached.
 */
package io.brasazo.premiumparking.workers

import android.content.Context
import android.content.Intent
import analytics.ErrorHandler
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.notifications.PushEventType
import io.brasazo.premiumparking.activities.ConfirmProductVehicleActivity
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.MainActivity
import io.brasazo.premiumparking.activities.SubscriptionActivity
import io.brasazo.premiumparking.api.room.entity.Product
import app.parking.data.ProductRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import messaging.NotificationHelper
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import timber.log.Timber

class FetchProductWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params),
    DIAware {

    companion object {

        fun enqueueFetch(
            context: Context,
            productId: Int,
            title: String,
            message: String,
            pushType: String
        ) {
            val data = workDataOf(
                "data_product_id" to productId,
                "title" to title,
                "message" to message,
                "push_type" to pushType
            )
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val fetchWorkRequest = OneTimeWorkRequestBuilder<FetchProductWorker>()
                .setInputData(data)
                .setConstraints(constraints)
                .build()

            WorkManager.getInstance(context).enqueue(fetchWorkRequest)
        }
    }

    override val di: DI by closestDI(appContext)

    private val productRepository: ProductRepository by instance()

    override suspend fun doWork(): Result {
        // Give up once the work has been retried too often
        if (runAttemptCount > 3) {
            Timber.e("FETCH FAILURE")
            return Result.failure()
        }
        val result = try {
            withContext(Dispatchers.IO) {
                // The default of -1 marks a missing id; isInputValid rejects it because it
                // requires productId > -1, so an id of 0 passes.
                val productId = inputData.getInt("data_product_id", -1)
                // Missing strings become empty, and isInputValid rejects any empty value.
                val title = inputData.getString("title") ?: ""
                val message = inputData.getString("message") ?: ""
                val pushType = inputData.getString("push_type") ?: ""

                Timber.e("Worker product_id: $productId")

                if (!isInputValid(productId, title, message, pushType)) {
                    // Bad input ends in failure rather than retry, since a rerun would read the
                    // same input data.
                    return@withContext Result.failure()
                } else {
                    val product = productRepository.fetchProductById(productId)
                    val intents = buildIntentsFor(product)
                    NotificationHelper.showNotifications(
                        applicationContext,
                        intents,
                        title,
                        message,
                        PushEventType.fromString(pushType)
                    )
                    return@withContext Result.success()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            ErrorHandler.recordCrash(e)
            Result.retry()
        }

        return result
    }

    /**
     * MainActivity comes first and the target intent last; its CLEAR_TOP and SINGLE_TOP flags mean
     * an existing MainActivity in the task is reused with the activities above it cleared, not
     * created again.
     */
    private fun prependMainActivity(intent: Intent): Array<Intent> {
        return arrayOf(
            Intent(applicationContext, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            },
            intent
        )
    }

    /**
     * A product with subscriptionId 42 and haveVehicles true opens the subscription screen for
     * 42L. With haveVehicles false it opens vehicle confirmation for product.id. With a null
     * subscriptionId it opens LocationActivity with the product and location ids.
     */
    private fun buildIntentsFor(product: Product): Array<Intent> {
        val intents: Array<Intent>
        val subscriptionId = product.subscriptionId
        when {
            subscriptionId != null -> intents = if (product.haveVehicles) {
                // SubscriptionActivity.createIntent takes a Long, so the id is widened here.
                subscriptionIntents(subscriptionId.toLong())
            } else {
                confirmVehicleIntents(product.id)
            }
            else -> intents = activateGroupSubIntents(product.id, product.location.id)
        }
        return intents
    }

    private fun activateGroupSubIntents(productId: Int, locationId: Int) =
        prependMainActivity(
            LocationActivity.createIntentForActivateGroupSub(
                applicationContext,
                productId,
                locationId,
                true
            )
        )

    private fun subscriptionIntents(subscriptionId: Long) =
        prependMainActivity(SubscriptionActivity.createIntent(applicationContext, subscriptionId))

    private fun confirmVehicleIntents(productId: Int) =
        prependMainActivity(ConfirmProductVehicleActivity.createIntent(applicationContext, productId))

    /**
     * All four checks must hold; one empty text is enough to reject the whole request.
     */
    private fun isInputValid(
        productId: Int,
        title: String,
        message: String,
        pushType: String
    ) = productId > -1 && title.isNotEmpty() && message.isNotEmpty() && pushType.isNotEmpty()
}
