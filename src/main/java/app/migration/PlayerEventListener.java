package app.migration;

import S.e0_2;

import android.util.Log;

import com.pure.player.MainActivity;

import io.flutter.view.TextureRegistry$SurfaceProducer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerEventListener implements a0.b_2 {

    public final MainActivity activity;

    public PlayerEventListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void c(a0.a_2 eventTime, String decoderName) {
        Intrinsics.checkNotNullParameter(decoderName, "decoderName2");
        this.activity.decoderName = decoderName;
        // Platform (c2.android.*) and Google/software decoders do not count as hardware.
        boolean hardware = !decoderName.startsWith("c2.android.") && !(StringsKt.contains(decoderName, "google", true) || StringsKt.contains(decoderName, "sw", true));
        Log.i("EXOPOC", "decoder=" + decoderName + " hw=" + hardware);
    }

    @Override
    public final void h(a0.a_2 eventTime, int droppedFrames, long elapsedMs) {
        // Holds the latest batch count, not a running total.
        this.activity.droppedFrames = droppedFrames;
        Log.i("EXOPOC", "droppedFrames=" + droppedFrames + " / " + elapsedMs + "ms");
    }

    @Override
    public final void j(a0.a_2 eventTime, e0_2 videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        int width = videoSize.a;
        this.activity.videoWidth = width;
        int height = videoSize.b;
        this.activity.videoHeight = height;
        Log.i("EXOPOC", "videoSize=" + width + "x" + height);
        // The producer is null until a surface exists; then only the fields are updated.
        TextureRegistry$SurfaceProducer producer = this.activity.surfaceProducer;
        if (producer != null) {
            // Resizes the texture to the decoded size so frames are not rescaled.
            producer.setSize(width, height);
        }
    }
}
