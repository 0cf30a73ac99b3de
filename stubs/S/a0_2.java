// Stand-in for the player engine's track group info: length a, group b, support d per track (4: decodable), selected e;
// b() tells whether any track is selected.
package S;

public final class a0_2 {
    public final int a;
    public final V_2 b;
    public final int[] d;
    public final boolean[] e;

    public a0_2(V_2 group, int[] support, boolean[] selected) {
        a = group.d().length;
        b = group;
        d = support;
        e = selected;
    }

    public boolean b() {
        for (boolean selected : e) if (selected) return true;
        return false;
    }
}
