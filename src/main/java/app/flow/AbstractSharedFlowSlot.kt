package app.flow

import kotlin.coroutines.Continuation

abstract class AbstractSharedFlowSlot<F> {
    /**
     * Tries to take this slot for [flow]; returns `true` when it was free and is now allocated.
     */
    abstract fun tryAllocate(flow: F): Boolean

    /**
     * Runs under the flow's lock; the caller resumes the returned continuations after unlocking.
     */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?> // returns array of continuations to resume
}
