package app.channels;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function1;

/**
 * An unlimited message queue in the shape of kotlinx.coroutines' buffered channel (its callers
 * reach its state through these updaters). status holds the close state in its top four bits
 * (0 open, 1 cancelling, 2 closed, 3 cancelled) and the count of send attempts in the low 60; each
 * attempt and each receive claims the next cell index. Closing and draining are done by the caller
 * (LambdaAdapter kind 0); nothing here ever waits.
 */
public final class ChannelImpl {
    public static final long COUNTER_MASK = (1L << 60) - 1;
    private static final Object TAKEN = new Object();

    public static final AtomicLongFieldUpdater statusUpdater = AtomicLongFieldUpdater.newUpdater(ChannelImpl.class, "status");
    public static final AtomicLongFieldUpdater receiversUpdater = AtomicLongFieldUpdater.newUpdater(ChannelImpl.class, "receivers");
    public static final AtomicReferenceFieldUpdater closeCauseUpdater = AtomicReferenceFieldUpdater.newUpdater(ChannelImpl.class, Object.class, "closeCause");
    public static final AtomicReferenceFieldUpdater closeHandlerUpdater = AtomicReferenceFieldUpdater.newUpdater(ChannelImpl.class, Object.class, "closeHandler");
    public static final AtomicReferenceFieldUpdater receiveSegmentUpdater = AtomicReferenceFieldUpdater.newUpdater(ChannelImpl.class, Object.class, "receiveSegment");

    /** Called with each element that was sent and will never be received; may be null. */
    public final Function1 onUndelivered;

    private volatile long status;
    private volatile long receivers;
    private volatile Object closeCause = ChannelConstants.NO_CLOSE_CAUSE;
    private volatile Object closeHandler;
    private volatile Object receiveSegment;
    private volatile Segment sendSegment;

    public ChannelImpl(Function1 onUndelivered) {
        this.onUndelivered = onUndelivered;
        Segment first = new Segment(0, null);
        receiveSegment = first;
        sendSegment = first;
    }

    /** Queues the element; false when the channel is closed for sending. */
    public boolean trySend(Object element) {
        while (true) {
            // Read before claiming: it holds no index above the one claimed next, so the walk
            // only goes forward.
            Segment start = sendSegment;
            long claimed = statusUpdater.getAndIncrement(this);
            if (isClosed(claimed, false)) {
                return false;
            }
            long index = claimed & COUNTER_MASK;
            Segment segment = walk(start, index / ChannelConstants.SEGMENT_SIZE);
            sendSegment = segment;
            // A receive that reached this cell first spoiled it: take the next index.
            if (segment.cells.compareAndSet((int) (index % ChannelConstants.SEGMENT_SIZE), null, element)) {
                return true;
            }
        }
    }

    /** Closed for sending once the close state is 2 or 3; for receiving only when nothing is left in it too. */
    public boolean isClosed(long status, boolean forReceive) {
        switch ((int) (status >> 60)) {
            case 0:
            case 1:
                return false;
            case 2:
                return !forReceive || receiversUpdater.get(this) >= (status & COUNTER_MASK);
            default:
                return true;
        }
    }

    /** Called once the close state is set: no receive ever waits here, so there is nobody to wake. */
    public void onClosed() {
    }

    /**
     * The segment with the given id, found from start on (start was read before the index was
     * claimed, so it is never past it); the receive position moves up to it.
     */
    public Segment findSegment(long id, Segment start) {
        Segment found = walk(start, id);
        while (true) {
            Segment current = (Segment) receiveSegmentUpdater.get(this);
            if (current.id >= found.id || receiveSegmentUpdater.compareAndSet(this, current, found)) {
                return found;
            }
        }
    }

    /**
     * Takes the element in the cell of the claimed index. With the cell still empty: FAILED when a
     * sender has claimed it (the cell is spoiled, so that sender moves on), else the waiter is left
     * in it and SUSPEND returned, or SUSPEND_NO_WAITER without a waiter.
     */
    public Object tryReceiveCell(Segment segment, int cell, long index, Object waiter) {
        while (true) {
            Object state = segment.cells.get(cell);
            if (state != null) {
                segment.cells.set(cell, TAKEN);
                return state;
            }
            if (index < (statusUpdater.get(this) & COUNTER_MASK)) {
                if (segment.cells.compareAndSet(cell, null, ChannelConstants.FAILED)) {
                    return ChannelConstants.FAILED;
                }
            } else {
                if (waiter == null) {
                    return ChannelConstants.SUSPEND_NO_WAITER;
                }
                if (segment.cells.compareAndSet(cell, null, waiter)) {
                    return ChannelConstants.SUSPEND;
                }
            }
        }
    }

    /** An unlimited channel's buffer never has to grow, so a receive never waits for it. */
    public void awaitBufferExpansion(long index) {
    }

    /** Every index lies in an unlimited channel's buffer. */
    public long bufferEnd() {
        return Long.MAX_VALUE;
    }

    private static Segment walk(Segment from, long id) {
        Segment segment = from;
        while (segment.id < id) {
            segment = segment.nextSegment();
        }
        return segment;
    }
}
