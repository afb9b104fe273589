package app.adapter;

import source.InputSource;

/** Adapts an input source for the dispatcher (kind 0). */
public final class SourceAdapter {
    public final InputSource source;

    public SourceAdapter(InputSource source) {
        this.source = source;
    }
}
