package probe;

import I2.m_2;

import app.migration.NoOpParcelFunction;
import app.migration.ResultRunnable;

import com.pure.player.MainActivity;

import sibling.Base64Util;

/** Worker-thread body of "probe": the sibling's handshake (transaction 1), replied on the UI thread. */
public final class ProbeRunnable implements Runnable {
    // Id of the merged lambda this runs; only the probe (15) is here.
    public final int classId;
    public final MainActivity activity;
    public final m_2 result;

    public ProbeRunnable(MainActivity activity, int classId, m_2 result) {
        this.classId = classId;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        String json = Base64Util.call(activity.getApplicationContext(), 1, NoOpParcelFunction.EMPTY);
        activity.runOnUiThread(new ResultRunnable(result, json, 0));
    }
}
