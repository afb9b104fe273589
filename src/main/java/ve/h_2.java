package ve;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** A lazily worked-out sequence of values. */
public final class h_2 implements Sequence {
    private final Sequence values;

    public h_2(Sequence values) {
        this.values = values;
    }

    @Override
    public Iterator iterator() {
        return values.iterator();
    }
}
