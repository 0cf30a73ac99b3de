/*
 * Seeds a LogStore through raw SQL on a clock the test controls, moves the clock forward, then
 * prints what BillingHandler returns for several kinds, run against the store, a TransportWorker
 * and an EventStoreHolder. The second part answers a Dart-side billing callback from a queue of
 * replies and sends one purchase choice through PigeonApi three times.
 */
package examples;

import app.billing.BillingHandler;
import logstore.LogStore;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import products.ProductEntry;
import store.PurchaseData;
import transport.EventStoreHolder;
import transport.TransportWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** README example: the event store on rows made for it; a billing choice answered with success, an error, nothing. */
@RunWith(RobolectricTestRunner.class)
public class BillingExample {
    @Test
    public void run() throws Exception {
        // A one-element array lets the clock lambda read later changes, since a lambda may only
        // capture an effectively final local.
        long[] now = {5_000_000L};
        var store = new LogStore(RuntimeEnvironment.getApplication(), () -> now[0], new LogStore.Config(3_600_000L));
        for (String rows : List.of("transport_contexts VALUES (1, 'cct', 1, 'ZXh0cmE='), (2, 'fl', 0, NULL)",
                "events VALUES (1, 5000000), (1, 9000000), (2, 9500000)", "log_event_dropped VALUES ('app', 1, 3), ('app', 2, 1)"))
            store.getDatabase().execSQL("INSERT INTO " + rows);
        // The clock moves only after the inserts. Rows at 5_000_000 are now 5_000_000 ms old, more
        // than the configured 3_600_000, while those at 9_000_000 and 9_500_000 are not.
        now[0] = 10_000_000L;
        System.out.println("kind 2: " + new BillingHandler(store, 2).getOrThrow());
        System.out.println("kind 3: " + new BillingHandler(store, 3).getOrThrow() + " past retention");
        new BillingHandler(new TransportWorker(store, (ctx, attempt, force) -> System.out.println("scheduled " + ctx)), 0).getOrThrow();
        new BillingHandler(new EventStoreHolder(store), 4).getOrThrow();
        System.out.println("after kind 4: " + new BillingHandler(store, 2).getOrThrow());
        store.close();

        var dart = new J2.f_2();
        // The three answers are used in order: a one-item list (success), a three-item list (error
        // code, message, details), then null (not implemented).
        var answers = new ArrayList<>(Arrays.asList(Collections.singletonList(null), List.of("denied", "not here", "-"), null));
        dart.setDartHandler("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", (message, reply) -> {
            var answer = answers.remove(0);
            System.out.println("Dart got " + message);
            reply.reply(answer == null ? null : messaging.MessageCodec.Json.encode(answer));
        });
        // Sends android.util.Log output to stdout, so logging by the handler shows up next to the
        // prints.
        ShadowLog.stream = System.out;
        var choice = new PurchaseData(new JSONObject().put("externalTransactionToken", "tok-1"),
                new ArrayList<>(List.of(new ProductEntry("gold", "offer-1", "inapp"))));
        // Each call uses up one queued answer, so a fourth call would fail on remove(0) from the
        // empty list.
        for (int i = 0; i < 3; i++) new BillingHandler(new app.reply.PigeonApi(dart), 0).handleCall(choice);
    }
}
