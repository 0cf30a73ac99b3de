package app.migration;

import S.p_2;

import android.media.MediaFormat;

import com.pure.player.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import o0.n_2;

/**
 * Counts each video frame's metadata callback. Only the counter is touched; it is atomic because
 * the player calls this off the UI thread.
 */
public final class FrameCounterListener implements n_2 {

    public final MainActivity activity;

    public FrameCounterListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(long timeUs, long systemTimeNs, p_2 format, MediaFormat mediaFormat) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(format, "<anonymous parameter 2>");
        activity.frameCounter.incrementAndGet();
    }
}
