package app.adapter;

/** The state object the dispatcher's kind 0 starts with (kind 1). */
public final class DispatcherState {
    public final int kind;

    public DispatcherState(int kind) {
        this.kind = kind;
    }
}
