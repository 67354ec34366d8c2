/*
 * The suppression lets this file call kotlinx.coroutines internals such as threadContextElements,
 * which ordinary code cannot reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

/** Emits each value to [downstream] in [emitContext], without dispatching (see asSafeCollector). */
class SafeCollectorFlow<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext
) : FlowCollector<T> {

    /**
     * Counted once per collector, so each emit reuses the same thread-context data.
     */
    private val countOrElement = threadContextElements(emitContext)

    /**
     * Built once here, so emit passes the same function object for every value.
     */
    private val emitRef: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T): Unit = withContextUndispatched(emitContext, value, countOrElement, emitRef)
}
