package start;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.pure.player.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (run by ./start, never by the test suite): launches MainActivity under Robolectric and plays the
 * Dart side and the device. Arguments, one per line in the file named by -Dstart.args:
 *   --sibling=same|foreign|absent   the sibling app (start.Sibling)
 *   --prefs={json}                  strings stored in FlutterSharedPreferences
 *   -Dname=value                    a system property (a setting of the app)
 *   <channel> <method> <json>       a method call; its reply is printed
 *   wait <ms>                       lets that much time pass on the main looper
 * It listens on the event channels and prints every event.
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
