// Stand-in for the player engine's track selector result: the tracks d as selected.
package m0;

public final class v_2 {
    public final S.b0_2 d;

    public v_2(S.b0_2 tracks) {
        d = tracks;
    }
}
