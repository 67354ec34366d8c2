/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry serves.
 * Replaces com.google.android.gms.wallet.AutoResolveHelper: waits for a Google Pay task and hands its
 * outcome to the activity's onActivityResult under the request code: RESULT_OK with the payment data,
 * or RESULT_ERROR with the failure's Status.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isSuccessful()) {
                Object result = completed.getResult();
                if (result instanceof PaymentData) {
                    data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, ((PaymentData) result).toJson());
                }
                resultCode = Activity.RESULT_OK;
            } else {
                Exception e = completed.getException();
                Status status = e instanceof ApiException
                        ? ((ApiException) e).getStatus()
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(e));
                data.putExtra(EXTRA_STATUS, status);
                resultCode = RESULT_ERROR;
            }
            PendingIntent pending = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            try {
                pending.send(resultCode);
            } catch (PendingIntent.CanceledException ignored) {
                // The activity is gone: nobody waits for the result.
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
    }
}
