// Stand-in for the Kotlin standard library's sequence of delimited ranges (l3.c_2) in a string.
package o3;

import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;

public final class c_2 implements Sequence {
    private final List ranges;

    public c_2(List ranges) {
        this.ranges = ranges;
    }

    @Override
    public Iterator iterator() {
        return ranges.iterator();
    }
}
