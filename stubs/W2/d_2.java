// Stand-in for the Kotlin standard library's List.getOrNull: w0(index, list).
package W2;

import java.util.List;

public final class d_2 {
    public static Object w0(int index, List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
