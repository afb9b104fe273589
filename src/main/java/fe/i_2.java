package fe;

import kotlin.jvm.functions.Function1;

/** Sequence builders. */
public final class i_2 {
    private i_2() {}

    /** seed, next(seed), next(next(seed)), ... up to the first null. */
    public static ve.h_2 a0(Object seed, Function1 next) {
        return new ve.h_2(kotlin.sequences.SequencesKt.generateSequence(seed, next));
    }
}
