package token;

import I2.m_2;

import app.migration.MultiModeFunction;
import app.migration.ResultRunnable;

import com.pure.player.MainActivity;

import sibling.Base64Util;

/** Worker-thread body of "issueToken": the sibling's token broker (transaction 2), replied on the UI thread. */
public final class IssueTokenRunnable implements Runnable {
    // Id of the merged lambda this runs; only the token request (6) is here.
    public final int classId;
    public final MainActivity activity;
    public final String nonceHash;
    public final String targetPackage;
    public final m_2 result;

    public IssueTokenRunnable(MainActivity activity, String nonceHash, String targetPackage, m_2 result, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.nonceHash = nonceHash;
        this.targetPackage = targetPackage;
        this.result = result;
    }

    @Override
    public final void run() {
        String json = Base64Util.call(activity.getApplicationContext(), 2, new MultiModeFunction(nonceHash, 0, targetPackage));
        activity.runOnUiThread(new ResultRunnable(result, json, 1));
    }
}
