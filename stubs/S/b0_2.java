// Stand-in for the player engine's tracks: the group infos a.
package S;

public final class b0_2 {
    public final h2.I_2<a0_2> a;

    public b0_2(java.util.List<a0_2> groups) {
        a = new h2.I_2<>(groups);
    }
}
