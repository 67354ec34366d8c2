/*
 * Bridges the Google Pay client and result types to GooglePayManager. The availability check hands
 * the callback a plain Boolean and then records an analytics event. Token extraction walks the
 * payment JSON. Payment requests are passed to AutoResolveHelper, which reports back through the
 * activity's result under the given request code.
 */
@file:JvmName("GooglePayHelpers")

package payments.googlepay

import analytics.AnalyticsTracker
import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject

fun PaymentsClient.checkGooglePayAvailability(action: (Boolean) -> Unit) =
    GooglePayManager.checkReadyToPay(this) { handleReadyResult(action, it) }

private fun handleReadyResult(action: (Boolean) -> Unit, task: Task<Boolean>) = try {
    // Any task failure is rethrown here as ApiException, and a null result is treated as false.
    val result = task.getResult(ApiException::class.java) ?: false
    // The callback runs before the analytics event is sent.
    action(result)
    AnalyticsTracker.trackSimpleEvent(if (result) "GP_AVAILABLE" else "GP_UNAVAILABLE")

} catch (e: ApiException) {
    // A failed check counts as unavailable, so the caller still gets an answer.
    AnalyticsTracker.trackSimpleEvent("GP_CHECK_FAILED")
    Logger2.logException(e)
    action(false)
}

/**
 * Returns null whenever any of the three nested keys is missing, because getJSONObject and
 * getString throw JSONException instead of returning null.
 */
fun PaymentData.extractToken(): String? = try {
    JSONObject(toJson())
        .getJSONObject("paymentMethodData")
        .getJSONObject("tokenizationData")
        .getString("token")

} catch (je: JSONException) {
    null
}

/**
 * The outcome arrives in the activity's onActivityResult under requestCode, and is meant to be
 * passed on to GooglePayManager.onActivityResult.
 */
fun PaymentsClient.requestPaymentData(activity: Activity, request: PaymentDataRequest, requestCode: Int) =
    AutoResolveHelper.resolveTask(loadPaymentData(request), activity, requestCode)
