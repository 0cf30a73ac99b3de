/*
 * Checks that MainActivity wires up its Flutter channels and its own player. The first test sends
 * one call on each channel and expects a non-null reply from every one, plus a null reply for an
 * unknown method. The second test calls the player's report methods and, after the main looper
 * runs, expects the activity's decoder name, dropped frames, video size and frame counter to
 * reflect them.
 */
package com.pure.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void registersEveryChannelAndEachAnswers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        J2.f_2 messenger = activity.getFlutterEngine().getDartExecutor();
        List<Object> replies = new ArrayList<>();
        // This is one representative method per channel. replies must end up with one entry for
        // each.
        String[][] calls = {
                {"com.pure.player/exo", "open"}, {"com.pure.player/exo_vod", "open"},
                {"com.pure.player/exo_events", "listen"}, {"com.pure.player/exo_events_vod", "listen"},
                {"com.pure.player/screen", "setKeepScreenOn"}, {"com.pure.player/device", "getDeviceId"},
                {"com.pure.player/migration", "canUninstallSibling"}};
        for (String[] call : calls) {
            // Every call carries the same JSON arguments with an empty url, and each reply is
            // appended in order of arrival.
            messenger.sendFromDart(call[0], new B0.b_2(call[1], new JSONObject("{\"url\":\"\"}")), replies::add);
        }
        // Idling the main looper delivers replies that handlers post back to it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(calls.length, replies.size());
        for (Object reply : replies) assertNotNull(reply);

        List<Object> unknown = new ArrayList<>();
        messenger.sendFromDart("com.pure.player/exo", new B0.b_2("nonsense", null), unknown::add);
        // An unknown method is answered with null without idling, so the reply arrives during
        // sendFromDart.
        assertEquals(Collections.singletonList(null), unknown);
    }

    @Test
    public void ownPlayerReportsReachTheActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.player.reportDecoder("c2.android.avc.decoder");
        activity.player.reportDroppedFrames(3, 1_000);
        activity.player.reportVideoSize(1280, 720, 0, 1f);
        activity.player.reportFrame(0, new S.p_2(null, null, "video/avc", 1280, 720, 0), null);
        // The reports reach the activity through the main looper, so its fields are read only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c2.android.avc.decoder", activity.decoderName);
        // One reportFrame call advances frameCounter to 1, and reportVideoSize sets 1280x720.
        assertEquals(Arrays.asList(3, 1280, 720, 1), Arrays.asList(activity.droppedFrames, activity.videoWidth,
                activity.videoHeight, activity.frameCounter.get()));
    }
}
