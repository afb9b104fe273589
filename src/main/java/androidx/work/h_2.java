package androidx.work;

/** The state object the dispatcher's kind 0 starts with (kind 1). */
public final class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
