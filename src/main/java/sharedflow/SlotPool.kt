package sharedflow

import kotlin.coroutines.resume

internal abstract class SlotPool() {
    var count = 0 // Number of allocated slots
    var nextIndex = 0 // Next slot index to allocate
    var slots: Array<SharedFlowSlot?>? = null
    
    abstract fun newSlotArray(): Array<SharedFlowSlot?>
    abstract fun newSlot(): SharedFlowSlot
    
    fun allocate(): SharedFlowSlot {
        // Allocate a slot, growing the slot array when it is full
        return synchronized(this) {
            // The array doubles once every slot is counted as allocated, e.g. 4 slots with count 4
            // grow to 8. copyOf pads the new half with nulls, which the loop below fills lazily.
            val curSlots = slots.let {
                if (it == null) {
                    newSlotArray().also { ns ->
                        slots = ns
                    }
                } else if (count >= it.size) {
                    slots = it.copyOf(2 * it.size)
                    slots as Array<SharedFlowSlot?>
                } else {
                    it
                }
            }
            var index = nextIndex
            var slot: SharedFlowSlot
            // The circular scan starts at nextIndex. The growth above keeps count below the array
            // size, so at least one slot is not counted as allocated.
            while (true) {
                slot = curSlots[index] ?: newSlot().also { curSlots[index] = it }
                index++
                if (index >= curSlots.size) index = 0
                if (slot.tryAcquire(this)) break  // break when found and acquired free slot
            }
            nextIndex = index
            count++
            slot
        }
    }
    
    fun free(slot: SharedFlowSlot) {
        val resumedCollectors = synchronized(this) {
            // count and nextIndex change under the same lock as allocate, so both methods see them
            // in step.
            count--
            // Restart allocation from the beginning once no slot is in use
            if (count == 0) {
                nextIndex = 0
            }
            slot.release(this)
        }
        // Resume continuations outside of the synchronized block
        for (collector in resumedCollectors) {
            collector?.resume(Unit)
        }
    }
}
