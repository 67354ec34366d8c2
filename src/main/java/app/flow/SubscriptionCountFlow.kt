package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The number of a shared flow's collectors, as a StateFlow that AbstractSharedFlow moves by [increment]. */
class SubscriptionCountFlow(initialValue: Int) : StateFlow<Int> {

    private val count = MutableStateFlow(initialValue)

    override val value: Int
        get() = count.value

    override val replayCache: List<Int>
        get() = count.replayCache

    override suspend fun collect(collector: FlowCollector<Int>): Nothing = count.collect(collector)

    fun increment(delta: Int) {
        count.update { it + delta }
    }
}
