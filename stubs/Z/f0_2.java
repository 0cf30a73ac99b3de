// Stand-in for the player engine's playlist timeline: a snapshot of the holders, one window and one period each; the
// window count is the shuffle order's length, as in the engine. j gives the period uid and position of a window position.
package Z;

import android.util.Pair;
import java.util.List;

public final class f0_2 {
    private final e0_2[] holders;
    private final int count;

    public f0_2(List<e0_2> mediaSourceHolders, j0.Z_2 shuffleOrder) {
        holders = mediaSourceHolders.toArray(new e0_2[0]);
        count = shuffleOrder.a();
    }

    public boolean q() {
        return count == 0;
    }

    public int p() {
        return count;
    }

    public int b(Object periodUid) {
        for (int i = 0; i < count; i++) if (holders[i].a.equals(periodUid)) return i;
        return -1;
    }

    public Object uid(int periodIndex) {
        return holders[periodIndex].a;
    }

    public S.T_2 n(int windowIndex, S.T_2 window, long defaultPositionProjectionUs) {
        window.l = 0;
        window.m = holders[windowIndex].c;
        return window;
    }

    public Pair<Object, Long> j(S.T_2 window, Object period, int windowIndex, long windowPositionUs) {
        n(windowIndex, window, 0);
        return Pair.create(uid(windowIndex), windowPositionUs == V.y_2.UNSET ? window.l : windowPositionUs);
    }
}
