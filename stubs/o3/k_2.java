// Stand-in for the Kotlin standard library's rangesDelimitedBy (n0), a private string function there.
package o3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Builds every range eagerly, unlike Kotlin's lazy sequence; a negative limit gives one whole-text
 * range, where Kotlin throws.
 */
public final class k_2 {
    public static c_2 n0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        List<String> delimiterList = Arrays.asList(delimiters);
        List ranges = new ArrayList();
        int start = 0;
        int searchFrom = 0;
        while (limit == 0 || ranges.size() < limit - 1) {
            Pair<Integer, String> found = StringsKt.findAnyOf(text, delimiterList, searchFrom, ignoreCase);
            if (found == null) break;
            int index = found.getFirst();
            ranges.add(new IntRange(start, index - 1));
            start = index + found.getSecond().length();
            searchFrom = start + (found.getSecond().isEmpty() ? 1 : 0);
            if (searchFrom > text.length()) break;
        }
        ranges.add(new IntRange(start, text.length() - 1));
        return new c_2(ranges);
    }
}
