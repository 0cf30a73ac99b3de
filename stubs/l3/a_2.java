// Stand-in for the Kotlin standard library's IntProgression: first p, last q.
package l3;

public class a_2 {
    public final int p;
    public final int q;

    public a_2(int first, int last) {
        this.p = first;
        this.q = last;
    }
}
