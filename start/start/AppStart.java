package start;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.MediaFormat;
import android.os.Looper;
import android.provider.Settings;

import com.pure.player.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (run by ./start.sh, never by the test suite): launches MainActivity under Robolectric and plays the
 * Dart side and the device. Arguments, one per line in the file named by -Dstart.args:
 *   --sibling=same|foreign|absent   the sibling app (start.Sibling)
 *   --android-id=ID                 the device's Android ID
 *   --prefs={json}                  strings stored in FlutterSharedPreferences
 *   -Dname=value                    a system property (a setting of the app)
 *   <channel> <method> <json>       a method call; its reply is printed
 *   decoder/<live|vod|main> <report> <json>
 *                                   what the decoder of that player reports (see decode)
 *   wait <ms>                       lets that much time pass on the main looper
 * It listens on the event channels and prints every event. The device has an AAC and an AVC decoder.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static final String[] EVENT_CHANNELS = {"com.pure.player/exo_events", "com.pure.player/exo_events_vod", u1.a_2.CHANNEL};

    @Test
    public void start() throws Exception {
        List<String> args = Files.readAllLines(Paths.get(System.getProperty("start.args")));
        Application app = RuntimeEnvironment.getApplication();
        int i = 0;
        for (; i < args.size() && args.get(i).startsWith("-"); i++) {
            String option = args.get(i);
            String value = option.substring(option.indexOf('=') + 1);
            if (option.startsWith("--sibling=")) {
                Sibling.install(app, value);
            } else if (option.startsWith("--android-id=")) {
                Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, value);
            } else if (option.startsWith("--prefs=")) {
                SharedPreferences.Editor prefs = app.getSharedPreferences("FlutterSharedPreferences", 0).edit();
                JSONObject json = new JSONObject(value);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    prefs.putString(key, json.getString(key));
                }
                prefs.commit();
            } else if (option.startsWith("-D")) {
                System.setProperty(option.substring(2, option.indexOf('=')), value);
            }
        }
        addDecoder(MediaFormat.createAudioFormat("audio/mp4a-latm", 48_000, 2));
        addDecoder(MediaFormat.createVideoFormat("video/avc", 1920, 1080));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        J2.f_2 messenger = activity.getFlutterEngine().getDartExecutor();
        for (String channel : EVENT_CHANNELS) {
            messenger.setDartHandler(channel, (event, reply) ->
                    System.out.println("event " + channel + " " + JSONObject.wrap(((List) event).get(0))));
            messenger.sendFromDart(channel, new B0.b_2("listen", null), null);
        }
        while (i < args.size()) {
            if (args.get(i).equals("wait")) {
                settle(Long.parseLong(args.get(i + 1)));
                i += 2;
                continue;
            }
            String channel = args.get(i), method = args.get(i + 1);
            String json = i + 2 < args.size() ? args.get(i + 2) : "{}";
            i += 3;
            if (channel.startsWith("decoder/")) {
                decode(activity, channel.substring(8), method, new JSONObject(json));
                settle(1_000);
                continue;
            }
            AtomicBoolean replied = new AtomicBoolean();
            messenger.sendFromDart(channel, new B0.b_2(method, new JSONObject(json)), response -> {
                System.out.println("reply " + channel + " " + method + " " + describe(response));
                replied.set(true);
            });
            // Work that runs on other threads replies through the main looper: keep it turning until the reply.
            for (int waited = 0; !replied.get() && waited < 15_000; waited += 20) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            if (!replied.get()) System.out.println("reply " + channel + " " + method + " none within 15 s");
            settle(1_000);
        }
    }

    /** Gives the device a decoder for the format's mime type (a video one with a colour format). */
    public static void addDecoder(MediaFormat format) {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("decoder " + format.getString("mime"))
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setColorFormats(format.containsKey("width") ? new int[] {21} : null)
                        .build()).build());
    }

    /** Plays the decoder of the live, VOD or MainActivity's own player; for the latter, prints what MainActivity saw. */
    static void decode(MainActivity activity, String which, String report, JSONObject args) throws Exception {
        Z.C_2 player = which.equals("main") ? activity.player
                : (which.equals("vod") ? activity.vodPlayer : activity.livePlayer).player;
        if (player == null) {
            System.out.println("decoder " + which + ": no player");
            return;
        }
        int width = args.optInt("width"), height = args.optInt("height");
        switch (report) {
            case "videoSize":
                player.reportVideoSize(width, height, args.optInt("rotation"), (float) args.optDouble("par", 1));
                break;
            case "firstFrame":
                player.reportFirstFrame();
                break;
            case "cues":
                JSONArray texts = args.getJSONArray("texts");
                CharSequence[] cues = new CharSequence[texts.length()];
                for (int k = 0; k < cues.length; k++) cues[k] = texts.getString(k);
                player.reportCues(cues);
                break;
            case "decoder":
                player.reportDecoder(args.getString("name"));
                break;
            case "droppedFrames":
                player.reportDroppedFrames(args.getInt("count"), args.optLong("elapsedMs"));
                break;
            case "frame":
                player.reportFrame(args.optLong("timeUs"), new S.p_2(null, null, "video/avc", width, height, 0), null);
                break;
            default:
                System.out.println("decoder " + which + ": no report " + report);
                return;
        }
        if (which.equals("main")) {
            System.out.println("main player: decoder=" + activity.decoderName + " droppedFrames=" + activity.droppedFrames
                    + " video=" + activity.videoWidth + "x" + activity.videoHeight + " frames=" + activity.frameCounter);
        }
    }

    /** Lets the given time pass on the main looper in steps, giving worker threads real time to finish. */
    static void settle(long ms) throws InterruptedException {
        for (long passed = 0; passed < ms; passed += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    static String describe(Object response) {
        if (response == null) return "not implemented";
        List envelope = (List) response;
        if (envelope.size() == 1) return "success " + JSONObject.wrap(envelope.get(0));
        return "error " + envelope.get(0) + ": " + envelope.get(1) + (envelope.get(2) == null ? "" : " " + envelope.get(2));
    }
}
