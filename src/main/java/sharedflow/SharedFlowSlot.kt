package sharedflow

import kotlin.coroutines.Continuation

/** One collector slot of a [SlotPool]: taken and given back under the pool's lock. */
internal abstract class SharedFlowSlot {
    abstract fun tryAcquire(pool: SlotPool): Boolean

    /** Frees the slot and returns the collectors to resume outside the lock. */
    abstract fun release(pool: SlotPool): Array<Continuation<Unit>?>
}
