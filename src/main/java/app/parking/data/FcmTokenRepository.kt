/*
 * Turns Firebase Messaging token tasks into suspend functions and an RxJava Single. Each suspend
 * function starts a Firebase Task inside suspendCancellableCoroutine and hands the continuation to
 * a small listener class. That class resumes the continuation with the value, or passes the task's
 * exception to Logger2.error and then throws it back at the caller. Deleting yields the fixed
 * string "Complete", because the delete task succeeds with no value, while refreshing yields the
 * token itself. getToken fetches the same token through a SingleEmitter instead of a continuation.
 * Nothing is stored between calls, so every call starts its own Firebase request.
 */
package app.parking.data

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import logging.Logger2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class FcmTokenRepository(
    private val messaging: FirebaseMessaging
) : TokenProvider {
    override suspend fun deleteTokenSuspend(): String {
        return suspendCancellableCoroutine<String>{ continuation ->
            Logger2.log("START DELETE FCM TOKEN")

            // A successful task fires only the success listener and a failed one only the failure
            // listener, so the continuation is resumed once.
            messaging.deleteToken()
                .addOnSuccessListener(DeleteTokenCompleteListener(continuation))
                .addOnFailureListener(DeleteTokenFailureListener(continuation))
        }
    }

    override suspend fun refreshTokenSuspend(): String {

        return suspendCancellableCoroutine<String> { continuation ->
            Logger2.log("START UPDATE FCM TOKEN")
            messaging.token
                .addOnSuccessListener(UpdateTokenCompleteListener(continuation))
                .addOnFailureListener(UpdateTokenFailureListener(continuation))
        }
    }

    override fun getToken(): Single<String> {
        // Single.create runs this lambda once per subscription, so the token request starts only
        // on subscribe and repeats for each subscriber.
        return Single.create<String> { emitter ->
            requestToken(emitter)
        }

    }

    private fun requestToken(emitter: SingleEmitter<String>) {
        messaging.token
            .addOnSuccessListener { token ->
                emitTokenSuccess(emitter, token)
            }
            .addOnFailureListener {
                emitTokenFailure(emitter, it)
            }
    }

    private fun emitTokenSuccess(emitter: SingleEmitter<String>, token: String) {
        emitter.onSuccess(token)
    }

    private fun emitTokenFailure(emitter: SingleEmitter<String>, it: Exception) {
        emitter.onError(it)
    }

    private class DeleteTokenFailureListener(private val cont: CancellableContinuation<String>) : OnFailureListener {
        override fun onFailure(it: Exception) {
            Logger2.error(it)
            cont.resumeWithException(it)
        }
    }

    private class DeleteTokenCompleteListener(private val cont: CancellableContinuation<String>) :
        OnSuccessListener<Void?> {
        override fun onSuccess(it: Void?) {
            // The delete task's success carries no value, so a fixed marker string is resumed
            // instead of a token.
            cont.resume("Complete")
        }
    }

    private class UpdateTokenFailureListener(private val cont: CancellableContinuation<String>) : OnFailureListener {
        override fun onFailure(it: Exception) {
            Logger2.error(it)
            cont.resumeWithException(it)
        }
    }

    private class UpdateTokenCompleteListener(private val cont: CancellableContinuation<String>) :
        OnSuccessListener<String> {
        override fun onSuccess(it: String) {
            cont.resume(it)
        }
    }


}
