// Stand-in for the Kotlin standard library's collectionSizeOrDefault: u0 gives a collection's size, else 10.
package W2;

public final class f_2 {
    public static int u0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
