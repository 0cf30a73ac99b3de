// Stand-in for the Kotlin standard library's sequence of delimited ranges (IntRange) in a string, a private class there.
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
