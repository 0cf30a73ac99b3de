package app.migration;

import I2.m_2;

import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.pure.player.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Must run on the UI thread, because it changes window flags.
 */
public final class KeepScreenOnRunnable implements Runnable {
    public final MainActivity activity;

    public final boolean enabled;

    public final m_2 result;

    public KeepScreenOnRunnable(boolean enabled, MainActivity activity, m_2 result) {
        this.enabled = enabled;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        Window window = activity.getWindow();
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        Log.i("KeepScreenOn", "FLAG_KEEP_SCREEN_ON " + (enabled ? "set" : "cleared"));
        // Replies with the state just applied, not the previous one.
        result.d(Boolean.valueOf(enabled));
    }
}
