// Stand-in for kotlin.sequences' generateSequence and filterNotNull (R8 outlines).
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class Sequences {
    private Sequences() {}

    public static Sequence<Object> generate(Object seed, Function1<Object, Object> next) {
        return SequencesKt.generateSequence(seed, next);
    }

    public static Sequence<Object> filterNotNull(Sequence<?> sequence) {
        return SequencesKt.filterNotNull((Sequence<Object>) sequence);
    }
}
