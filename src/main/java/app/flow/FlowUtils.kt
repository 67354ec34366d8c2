@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [block] with [value] in [context] without dispatching, restoring the thread context afterwards.
 */
suspend fun <T, V> withContextUndispatched(
    context: CoroutineContext,
    value: V,
    oldValue: Any? = threadContextElements(context),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { cont ->
    val oldState = updateThreadContext(context, oldValue)
    // Thread context is restored in finally, both when block throws and when it suspends or
    // returns.
    try {
        // Starts block on the current thread without dispatching. If it suspends, the suspension
        // marker is returned so the caller suspends as well.
        block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(cont, context))
    } finally {
        restoreThreadContext(context, oldState)
    }
}

// Wraps the collector so that it emits in the given context, unless it needs no wrapping.
private fun <T> asSafeCollector(collector: FlowCollector<T>, context: CoroutineContext): FlowCollector<T> =
    if (collector is SendingCollector<*> || collector is NopCollector) collector else SafeCollectorFlow(collector, context)
