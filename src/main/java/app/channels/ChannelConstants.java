package app.channels;

import kotlinx.coroutines.internal.Symbol;

/** The markers and the segment size of the unlimited channel (ChannelImpl) that closing and draining read. */
public final class ChannelConstants {
    /** Cells a segment holds; a claimed index i lives in segment i / SEGMENT_SIZE, cell i % SEGMENT_SIZE. */
    public static final long SEGMENT_SIZE = 32;

    /** The close cause before the channel is closed. */
    public static final Symbol NO_CLOSE_CAUSE = new Symbol("NO_CLOSE_CAUSE");
    /** Stored as the close handler when the channel closed with none registered. */
    public static final Symbol CLOSE_HANDLER_CLOSED = new Symbol("CLOSE_HANDLER_CLOSED");
    /** Stored as the close handler once the registered one has been called. */
    public static final Symbol CLOSE_HANDLER_INVOKED = new Symbol("CLOSE_HANDLER_INVOKED");
    /** The waiter of a receive that must not wait (tryReceive): it is left in an empty cell. */
    public static final Symbol INTERRUPTED_RECEIVE = new Symbol("INTERRUPTED_RECEIVE");
    /** A cell result: nothing is ready, and the given waiter was left in the cell. */
    public static final Symbol SUSPEND = new Symbol("SUSPEND");
    /** A cell result: nothing is ready and no waiter was given. */
    public static final Symbol SUSPEND_NO_WAITER = new Symbol("SUSPEND_NO_WAITER");
    /** A cell result, and the mark of a spoiled cell: its element will never come, try the next index. */
    public static final Symbol FAILED = new Symbol("FAILED");
    /** A receive that got no element, so there is nothing to hand back as undelivered. */
    public static final Symbol NO_ELEMENT = new Symbol("NO_ELEMENT");

    private ChannelConstants() {
    }
}
