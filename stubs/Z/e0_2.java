// Stand-in for the player engine's media source holder: one playlist item (uid a, media item b) and, once loaded, its
// duration c in microseconds (unset while unknown).
package Z;

public final class e0_2 {
    public final Object a = new Object();
    public final S.C_2 b;
    public long c = V.y_2.UNSET;

    public e0_2(S.C_2 mediaItem) {
        b = mediaItem;
    }
}
