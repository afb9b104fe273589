package app.channels;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

/** SEGMENT_SIZE cells of a ChannelImpl, linked in id order; id 0 holds indexes 0..SEGMENT_SIZE-1. */
public final class Segment {
    public final long id;
    final AtomicReferenceArray<Object> cells = new AtomicReferenceArray<>((int) ChannelConstants.SEGMENT_SIZE);
    final AtomicReference<Segment> next = new AtomicReference<>();
    private volatile Segment prev;
    private final AtomicInteger cleanedCells = new AtomicInteger();

    Segment(long id, Segment prev) {
        this.id = id;
        this.prev = prev;
    }

    /** The segment after this one, made and linked on first use. */
    Segment nextSegment() {
        Segment after = next.get();
        if (after == null) {
            next.compareAndSet(null, new Segment(id + 1, this));
            after = next.get();
        }
        return after;
    }

    /** Drops the link back, so the segments already gone through can be collected. */
    public void clearPrevious() {
        prev = null;
    }

    /** Counts a cell that will never hold an element (an interrupted receive left it). */
    public void onCellCleaned() {
        cleanedCells.incrementAndGet();
    }

    /** Cells of this segment given up so far. */
    public int cleanedCells() {
        return cleanedCells.get();
    }
}
