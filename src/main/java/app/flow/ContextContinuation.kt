package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Resumes [continuation] but reports [context] as its own, so a block started by
 * withContextUndispatched sees the emitting context; keeps the caller's stack frame for debugging.
 */
class ContextContinuation<T>(
    private val continuation: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) {
        continuation.resumeWith(result)
    }

    override fun getStackTraceElement(): StackTraceElement? = null
}
