/*
 * Exercises the Flutter method channels that MainActivity registers, by sending encoded calls into
 * its Dart executor as if they came from Dart. Each call then idles the main looper until a reply
 * arrives. The screen and device channels are checked against window flags and the android_id
 * setting. The migration channel is driven through sibling installation, stored preferences and a
 * local backend server. The last test checks that listening on the brightness event channel emits
 * the window's current brightness.
 */
package app.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.provider.Settings;
import backend.MigrationBackend;
import com.pure.player.MainActivity;
import com.sun.net.httpserver.HttpServer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import start.Sibling;

@RunWith(RobolectricTestRunner.class)
public class MigrationChannelsTest {
    /**
     * NONCE is a 64-character hex string, and SIB is the sibling package name the replies echo.
     */
    static final String NONCE = "ab".repeat(32), SIB = "com.pureplayer.app";
    MainActivity activity;
    Application app;

    @Before
    public void launch() {
        // setup() runs the activity through create, start and resume, so the Flutter engine and
        // its channels exist before any call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = activity.getApplication();
    }

    Object call(String channel, String method, Map<String, Object> args) {
        List<Object> box = new ArrayList<>();
        // The reply callback only adds to box, and it may run later on the main looper after
        // background work such as the HTTP request in issueToken.
        activity.getFlutterEngine().getDartExecutor().sendFromDart(channel, new B0.b_2(method, args), box::add);
        // The loop idles the main looper for up to 15 seconds until a reply lands. If none
        // arrives, box.get(0) throws IndexOutOfBoundsException.
        for (long end = System.currentTimeMillis() + 15000; box.isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }
        return box.get(0);
    }

    Object mig(String method, Map<String, Object> args) {
        // Migration replies arrive as a list, so the result is its first element.
        return ((List<?>) call("com.pure.player/migration", method, args)).get(0);
    }

    @Test
    public void screenAndDeviceChannels() {
        assertEquals(List.of(true), call("com.pure.player/screen", "setKeepScreenOn", Map.of("enabled", true)));
        // 128 is FLAG_KEEP_SCREEN_ON. The missing "enabled" argument in the next call is taken as
        // false and clears it again.
        assertTrue((activity.getWindow().getAttributes().flags & 128) != 0);
        assertEquals(List.of(false), call("com.pure.player/screen", "setKeepScreenOn", Map.of()));
        assertEquals(0, activity.getWindow().getAttributes().flags & 128);
        // An empty android_id makes getDeviceId answer with "UNAVAILABLE" as the first reply
        // element, instead of the id.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "");
        assertEquals("UNAVAILABLE", ((List<?>) call("com.pure.player/device", "getDeviceId", null)).get(0));
        Settings.Secure.putString(app.getContentResolver(), "android_id", "a1b2");
        assertEquals(List.of("a1b2"), call("com.pure.player/device", "getDeviceId", null));
    }

    @Test
    public void describeSiblingAndUninstall() throws Exception {
        JSONObject absent = new JSONObject((String) mig("describeSibling", null));
        assertEquals(SIB, absent.getString("package"));
        // With no sibling installed, describeSibling still names the package but reports it as
        // neither installed nor available.
        assertFalse(absent.getBoolean("installed") || absent.getBoolean("available"));
        Sibling.install(app, "same");
        JSONObject present = new JSONObject((String) mig("describeSibling", null));
        assertTrue(present.getBoolean("installed") && present.getBoolean("available"));
        assertEquals(true, mig("canUninstallSibling", null));
        assertEquals("started_installer", mig("openUninstall", null));
        Intent confirm = new Intent("android.intent.action.UNINSTALL_PACKAGE");
        // This simulates the installer's status broadcast. Pending user action carries a confirm
        // intent that the activity must start.
        app.sendBroadcast(new Intent("com.pure.player.UNINSTALL_RESULT").setPackage(app.getPackageName())
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        // Idling delivers the broadcast before the next started activity is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(confirm.getAction(), shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void probeAndIssueToken() throws Exception {
        // Before any sibling or key exists, probe reports ok as false.
        assertFalse(new JSONObject((String) mig("probe", null)).getBoolean("ok"));
        Sibling.install(app, "same");
        app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString("flutter.device_api_key", "key-1")
                .putString("flutter.device_mac_address", "AA:BB:CC:DD:EE:FF").putString("flutter.migration_has_data", "true").commit();
        // The MAC suffix is the last two octets: "AA:BB:CC:DD:EE:FF" gives "EE:FF".
        assertEquals("{\"hasIdentity\":true,\"hasData\":true,\"macSuffix\":\"EE:FF\"}", mig("probe", null));
        // Without targetPackage the call answers BAD_ARGS, before any network use.
        assertEquals("BAD_ARGS", mig("issueToken", Map.of("nonceHash", NONCE)));
        HttpServer server = MigrationBackend.start(0);
        try {
            System.setProperty("migration.backend", "http://localhost:" + server.getAddress().getPort() + "/api/migration/issue");
            JSONObject reply = new JSONObject((String) mig("issueToken", Map.of("nonceHash", NONCE, "targetPackage", SIB)));
            // The expected token is computed by MigrationBackend from the same key, nonce and
            // target.
            assertEquals(MigrationBackend.token("key-1", NONCE, SIB), reply.getString("token"));
        } finally {
            server.stop(0);
            System.clearProperty("migration.backend");
        }
    }

    @Test
    public void brightnessEvent() {
        activity.getWindow().getAttributes().screenBrightness = 0.25f;
        List<Object> events = new ArrayList<>();
        J2.f_2 messenger = activity.getFlutterEngine().getDartExecutor();
        // The handler records every message the plugin sends on this event channel.
        messenger.setDartHandler(u1.a_2.CHANNEL, (msg, reply) -> events.add(msg));
        messenger.sendFromDart(u1.a_2.CHANNEL, new B0.b_2("listen", null), null);
        // Listening makes the stream emit the current window brightness of 0.25 at once, wrapped
        // in a one-element list.
        assertEquals(List.of(List.of(0.25f)), events);
    }
}
