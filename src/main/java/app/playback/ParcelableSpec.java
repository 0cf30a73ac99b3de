package app.playback;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The lazy initialisers of ExoPlayerPlugin. classId 0: the device's low-RAM flag. classId 1: the [ZAP] log switch,
 *  on when the "ExoPlayback" log tag is loggable at DEBUG (adb shell setprop log.tag.ExoPlayback DEBUG). */
public final class ParcelableSpec extends Lambda<Object> implements Function0<Object> {
    public final ExoPlayerPlugin plugin;

    // Selects which of the merged lambdas runs.
    public final int classId;

    public ParcelableSpec(ExoPlayerPlugin plugin, int classId) {
        super(0);
        this.plugin = plugin;
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        if (classId == 0) {
            return ((ActivityManager) plugin.context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice();
        }
        return Log.isLoggable("ExoPlayback", Log.DEBUG);
    }
}
