// Stand-in for the Kotlin standard library's EmptyList: the empty list p.
package W2;

import java.util.List;

public final class l_2 {
    public static final List p = kotlin.collections.CollectionsKt.emptyList();
}
