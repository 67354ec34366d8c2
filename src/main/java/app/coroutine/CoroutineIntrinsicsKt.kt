/*
 * Builds a continuation that runs a receiver-taking suspend function only when it is resumed. The
 * wrapper type depends on the function kind and on the completion's context. It also unwraps a
 * continuation so that a dispatcher can intercept it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Wraps this suspend function and [value] into a continuation that runs the function
 * when it is resumed; [completion] receives the result.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    value: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // The probe may hand back a debug-tracking completion, so every branch below uses
    // probeCompletion rather than the original completion.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas already extend BaseContinuationImpl and supply their own create, so
    // they need no extra wrapper layer.
    return when (this) {
        is BaseContinuationImpl -> create(value, probeCompletion)
        else -> {
            val context = probeCompletion.context
            // This is an identity check: only the EmptyCoroutineContext singleton selects the
            // context-free wrapper, and any other context goes to ContextCoroutine.
            if (context === EmptyCoroutineContext) {
                UnconfinedCoroutine(
                    probeCompletion,
                    this,
                    value
                )
            } else {
                ContextCoroutine(
                    probeCompletion,
                    context,
                    this,
                    value
                )
            }
        }
    }
}

/**
 * A continuation that is not a ContinuationImpl is returned unchanged.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
