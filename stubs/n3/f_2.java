// Stand-in for the Kotlin standard library's Sequence.asIterable.
package n3;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class f_2 implements Iterable {
    private final Sequence sequence;

    public f_2(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
