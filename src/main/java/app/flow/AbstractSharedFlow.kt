@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlow

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    private var slots: Array<S?>? = null // @GuardedBy(this)

    /**
     * Number of allocated (in use) slots.
     */
    private var nCollectors = 0 // @GuardedBy(this)

    /**
     * Index from which the next search for a free slot starts.
     */
    private var nextIndex = 0 // @GuardedBy(this)

    /**
     * Lazily created flow that tracks the number of allocated slots.
     */
    private var subscriptCountFlow: SubscriptionCountFlow? = null // @GuardedBy(this)

    /**
     * Returns the flow of the number of allocated slots, creating it on first use.
     */
    fun getSubscriptionCount(): StateFlow<Int> = synchronized(this) {
        // Seeded with the current count under the lock so the first value matches the allocated
        // slots.
        subscriptCountFlow ?: SubscriptionCountFlow(nCollectors).also {
            subscriptCountFlow = it
        }
    }

    protected abstract fun createSlot(): S
    protected abstract fun newSlotArray(size: Int): Array<S?>

    /*
        NOTE: Actual allocate/free operations are under lock, but resumption is outside of the lock
     */

    protected fun allocateSlot(): S {
        // Actually allocate slot
        var slot: S
        val subscriptCount: SubscriptionCountFlow?
        synchronized(this) {
            var curSlots = slots
            if (curSlots == null) {
                // Capacity starts at 2 and doubles whenever all slots are in use, giving 2, 4, 8
                // and so on.
                curSlots = newSlotArray(2)
                slots = curSlots
            } else if (nCollectors >= curSlots.size) {
                curSlots = curSlots.copyOf(2 * curSlots.size)
                slots = curSlots
            }
            // Searches round-robin from nextIndex and wraps to 0. The array always has more slots
            // than collectors, so some slot is free and the loop ends.
            var i = nextIndex
            while (true) {
                slot = curSlots[i] ?: createSlot().also { curSlots[i] = it }
                i++
                if (i >= curSlots.size) i = 0
                if ((slot as AbstractSharedFlowSlot<AbstractSharedFlow<S>>).tryAllocate(this)) break // breaks when found and allocated free slot
            }
            // The next search starts just after the slot taken.
            nextIndex = i
            nCollectors++
            subscriptCount = subscriptCountFlow
        }
        subscriptCount?.increment(1) // outside of lock
        return slot
    }

    protected fun freeSlot(slot: S) {
        // Release slot
        val resumesIn: Array<Continuation<Unit>?>
        val subscriptCount: SubscriptionCountFlow?
        synchronized(this) {
            nCollectors--
            subscriptCount = subscriptCountFlow
            // With no collectors left, searching restarts from the front of the array.
            if (nCollectors == 0) nextIndex = 0
            resumesIn = (slot as AbstractSharedFlowSlot<AbstractSharedFlow<S>>).freeLocked(this)
        }
        // Resumed only after the lock is released, so resumed code never runs while this flow is
        // locked.
        for (cont in resumesIn) cont?.resume(Unit) // Outside of sync
        subscriptCount?.increment(-1) // outside of lock
    }

    protected val nCollectorsCount: Int get() = nCollectors
    protected val slotArray: Array<S?>? get() = slots
}
