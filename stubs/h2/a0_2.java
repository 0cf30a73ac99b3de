// Stand-in for Guava's RegularImmutableList; t is the empty list.
package h2;

public final class a0_2<E> extends I_2<E> {
    public static final a0_2 t = new a0_2<>();

    private a0_2() {
        super(java.util.Collections.emptyList());
    }
}
