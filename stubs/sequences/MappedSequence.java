// Stand-in for kotlin.sequences.TransformingSequence.
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class MappedSequence implements Sequence<Object> {
    private final Sequence<Object> source;
    private final Function1<Object, Object> transform;

    public MappedSequence(Sequence<?> source, Function1<Object, Object> transform, int kind) {
        this.source = (Sequence<Object>) source;
        this.transform = transform;
    }

    @Override
    public Iterator<Object> iterator() {
        return SequencesKt.map(source, transform).iterator();
    }
}
