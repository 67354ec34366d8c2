package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ChannelFlowOperator<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T,T>(flow, context, capacity, onBufferOverflow) {

    /**
     * Copies keep the same upstream flow and change only context, capacity and overflow policy.
     */
    override fun copyWith(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): BaseChannelFlow<T> =
        ChannelFlowOperator(flow, context, capacity, onBufferOverflow)

    // Returns the upstream flow without this operator.
    override fun upstream(): Flow<T> = flow

    /**
     * Upstream values go straight to the collector without any transformation.
     */
    override suspend fun flowCollect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
