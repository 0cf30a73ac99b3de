// Stand-in for the Kotlin standard library's IntRange: first..last.
package l3;

public final class c_2 extends a_2 {
    public c_2(int first, int last) {
        super(first, last);
    }
}
