/*
 * Adapts an upstream flow to the coroutines library's channel-flow operator base, so that buffer
 * size, context and overflow policy can be set on it while values pass through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator as ChannelFlowBase
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ChannelFlowOperator<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBase<T,T>(flow, context, capacity, onBufferOverflow) {

    /**
     * The base calls this when it merges new settings, and it gets back a fresh operator over the
     * same upstream instead of a nested one.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowOperator(flow, context, capacity, onBufferOverflow)

    // Returns the upstream flow without this operator.
    override fun dropChannelOperators(): Flow<T> = flow

    /**
     * Values go straight from upstream to the collector.
     */
    override suspend fun flowCollect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
