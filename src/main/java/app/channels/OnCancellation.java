package app.channels;

/** A receiver that waits in a cell: told which cell it waits in, so that cancelling it can clean that cell. */
public interface OnCancellation {
    void invokeOnCancellation(Segment segment, int cell);
}
