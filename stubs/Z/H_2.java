// Stand-in for the player engine's internal player: driven by messages to its handler w, it holds the playlist's
// sources and, once prepared, loads each on a loader thread and hands the outcome to the player on the main looper
// (dropped when the source was removed or stopped meanwhile). G finds the period that follows a removed one.
package Z;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class H_2 implements Handler.Callback {
    public final V.v_2 w = new V.v_2(new Handler(Looper.getMainLooper(), this));
    private final C_2 player;
    private final j0.o_2 mediaSourceFactory;
    private final List<e0_2> sources = new ArrayList<>();
    private boolean prepared;

    H_2(C_2 player, j0.o_2 mediaSourceFactory) {
        this.player = player;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    // Messages, in order on the main looper: 0 prepare, 6 stop, 17 set the sources obj, 20 remove sources arg1..arg2.
    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                prepared = true;
                sources.forEach(this::load);
                return true;
            case 6:
                prepared = false;
                return true;
            case 17:
                sources.clear();
                sources.addAll((List<e0_2>) message.obj);
                if (prepared) sources.forEach(this::load);
                return true;
            case 20:
                sources.subList(message.arg1, message.arg2).clear();
                return true;
            default:
                return false;
        }
    }

    void send(int what, Object obj) {
        w.a.obtainMessage(what, obj).sendToTarget();
    }

    private void load(e0_2 holder) {
        new Thread(() -> {
            Object outcome;
            try {
                outcome = mediaSourceFactory.a(holder.b.url());
            } catch (IOException e) {
                outcome = e;
            }
            Object loaded = outcome;
            w.a.post(() -> {
                if (prepared && sources.contains(holder)) player.loaded(holder, loaded);
            });
        }).start();
    }

    public static int G(S.T_2 window, Object period, int repeatMode, boolean shuffleModeEnabled, Object oldPeriodUid,
            f0_2 oldTimeline, f0_2 newTimeline) {
        for (int i = oldTimeline.b(oldPeriodUid) + 1; i < oldTimeline.p(); i++) {
            int newIndex = newTimeline.b(oldTimeline.uid(i));
            if (newIndex != -1) return newIndex;
        }
        return -1;
    }
}
