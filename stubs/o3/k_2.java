// Stand-in for the Kotlin standard library's string functions: g0 contains, h0 endsWith, j0 indexOf,
// n0 rangesDelimitedBy, u0 toIntOrNull.
package o3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class k_2 {
    public static boolean g0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean h0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static int j0(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static c_2 n0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        List<String> delimiterList = Arrays.asList(delimiters);
        List ranges = new ArrayList();
        int start = 0;
        int searchFrom = 0;
        while (limit == 0 || ranges.size() < limit - 1) {
            Pair<Integer, String> found = StringsKt.findAnyOf(text, delimiterList, searchFrom, ignoreCase);
            if (found == null) break;
            int index = found.getFirst();
            ranges.add(new l3.c_2(start, index - 1));
            start = index + found.getSecond().length();
            searchFrom = start + (found.getSecond().isEmpty() ? 1 : 0);
            if (searchFrom > text.length()) break;
        }
        ranges.add(new l3.c_2(start, text.length() - 1));
        return new c_2(ranges);
    }

    public static Integer u0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
