/*
 * Checks the migration binder that MigrationService returns from onBind, in a Robolectric service
 * environment. The helper token sends transaction 2 with a nonce and a target package and reads
 * back either the JSON reply or null when transact refuses. The tests drive the outcomes through
 * state the service reads: the device key in shared preferences, the installed sibling and the
 * packages mapped to its uid, and the migration.backend system property. That property points the
 * service at a local HTTP server.
 */
package app.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.IBinder;
import android.os.Parcel;
import backend.MigrationBackend;
import com.pure.player.MigrationService;
import com.sun.net.httpserver.HttpServer;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import start.Sibling;

@RunWith(RobolectricTestRunner.class)
public class MigrationBinderTest {
    /**
     * NONCE is 64 hex characters, and SIB is the one package the service accepts as target.
     */
    static final String NONCE = "cd".repeat(32), SIB = "com.pureplayer.app";
    IBinder binder;
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The binder is taken straight from onBind with a null intent, so every transact call runs
        // in-process.
        binder = Robolectric.setupService(MigrationService.class).onBind(null);
    }

    // Transaction 2 into the binder: its JSON, or null when refused.
    String token(String nonce, String target) throws Exception {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken("com.pure.player.IMigration");
        new MultiModeFunction(nonce, 0, target).invoke(data);
        // A false return from transact is how a refused caller shows up, so null here means
        // refused rather than an error JSON.
        if (!binder.transact(2, data, reply, 0)) return null;
        // readException must come before readString, because the reply first carries the exception
        // header.
        reply.readException();
        return reply.readString();
    }

    void key(String key) {
        // The key goes under the "flutter." prefixed name in the FlutterSharedPreferences file.
        // commit writes synchronously, so the next transaction already sees it.
        app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString("flutter.device_api_key", key).commit();
    }

    @Test
    public void refusesCallersOtherThanTheSameSignedSibling() throws Exception {
        key("k");
        // With a key stored but no sibling installed, the call is refused.
        assertNull(token(NONCE, SIB));
        Sibling.install(app, "same");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Here the sibling uid maps only to another package. Then it maps to SIB plus another.
        // Both must stay refused.
        pm.setPackagesForUid(Sibling.UID, "com.other.app");
        assertNull(token(NONCE, SIB));
        pm.setPackagesForUid(Sibling.UID, SIB, "com.other.app");
        assertNull(token(NONCE, SIB));
        Sibling.install(app, "foreign");
        assertNull(token(NONCE, SIB));
    }

    @Test
    public void argumentAndIdentityErrors() throws Exception {
        Sibling.install(app, "same");
        // An empty nonce gives bad_request and a wrong target gives bad_target. With both valid
        // but no key stored, the result is no_identity.
        assertEquals(MigrationService.errorResult("bad_request"), token("", SIB));
        assertEquals(MigrationService.errorResult("bad_target"), token(NONCE, "com.other.app"));
        assertEquals(MigrationService.errorResult("no_identity"), token(NONCE, SIB));
    }

    @Test
    public void backendErrors() throws Exception {
        Sibling.install(app, "same");
        key("k");
        // Port 0 lets the OS choose a free port, which is read back for the base URL.
        HttpServer server = MigrationBackend.start(0);
        // This context answers success with an empty data object. The reply has no token field, so
        // the expected result is no_token.
        server.createContext("/untokened", exchange -> {
            byte[] body = "{\"success\":true,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        String base = "http://localhost:" + server.getAddress().getPort();
        try {
            System.setProperty("migration.backend", base + "/api/migration/issue");
            // The non-empty nonce "not-a-hash" gets past the local bad_request check, so the
            // backend's refusal is what comes back.
            assertEquals(MigrationService.errorResult("backend_refused"), token("not-a-hash", SIB));
            System.setProperty("migration.backend", base + "/elsewhere");
            // An unknown path makes the server answer 404, which is reported as http_404.
            assertEquals(MigrationService.errorResult("http_404"), token(NONCE, SIB));
            System.setProperty("migration.backend", base + "/untokened");
            assertEquals(MigrationService.errorResult("no_token"), token(NONCE, SIB));
        } finally {
            server.stop(0);
        }
        try {
            System.setProperty("migration.backend", base + "/api/migration/issue");
            // The server is stopped by now, so the connection fails and the result is network.
            assertEquals(MigrationService.errorResult("network"), token(NONCE, SIB));
        } finally {
            // The property is cleared so that later tests fall back to the service's default
            // backend.
            System.clearProperty("migration.backend");
        }
    }
}
