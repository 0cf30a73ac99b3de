// Stand-in for the player engine's playback info: timeline a, playing period b, state e (1 idle, 2 buffering, 3 ready,
// 4 ended), track selection i, suppression reason n, position s (us) as of elapsed realtime t (ms); f(state) copies.
package Z;

public final class a0_2 implements Cloneable {
    public f0_2 a;
    public j0.A_2 b;
    public int e = 1, n;
    public m0.v_2 i;
    public long s, t;

    public a0_2 f(int playbackState) {
        a0_2 copy = copy();
        copy.e = playbackState;
        return copy;
    }

    a0_2 copy() {
        try {
            return (a0_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
