@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs the wrapped suspend function when resumed, for a completion whose context is not empty.
 */
class ContextCoroutine<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    private val receiver: suspend R.() -> T,
    private val value: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    /**
     * 0 means not started, 1 started and 2 done. A resume after completion fails the check.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result = if (label == 0) {
            label = 1
            // A failure passed to the first resume is thrown before the receiver ever runs.
            result.throwOnFailure()
            (receiver as Function2<R, Continuation<Any?>, Any?>).invoke(value, this)
        } else {
            check(label == 1) { "This coroutine had already completed" }
            label = 2
            result.getOrThrow() // result is the value passed to resumeWith
        }
        return result
    }
}
