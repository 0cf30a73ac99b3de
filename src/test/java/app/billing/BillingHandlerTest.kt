/*
 * Drives BillingHandler, whose behavior follows the kind it is built with, through each of its
 * entry points: on replies, accept, route, type checks, log-store jobs, pigeon calls and key-event
 * replies. Fakes record side effects in got, which starts fresh for each test. The log-store tests
 * use a seeded LogStore whose clock reads now.
 */
package app.billing

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import app.reply.FlutterError
import app.reply.PigeonApi
import batch.EventBatch
import batch.EventItem
import channel.ChannelSource
import channel.ChannelStateHolder
import channel.InitReceiver
import listeners.ChannelListener
import listeners.ErrorInfo
import listeners.InitArgs
import listeners.ParcelableSelector
import listeners.PluginListener
import listeners.PurchaseRequest
import location.GeolocationChannel
import location.GeolocationHandler
import logstore.LogStore
import messaging.MessageCodec.Json
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plugin.PluginBinding
import queue.EventEnvelope
import queue.EventQueue
import results.ResultSource
import results.ResultValue
import results.WrappedResult
import transport.EventStoreHolder
import transport.TransportWorker
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException

@RunWith(RobolectricTestRunner::class)
class BillingHandlerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val host = object : parcel.CertificateHandler, settings.WebSettingsHandler {}
    private val got = ArrayList<Any?>()

    /**
     * Returns the kind's first reply. If the reply is not given before on returns, the list is
     * empty and indexing it throws.
     */
    private fun on(kind: Int, target: Any?, vararg args: Any?) = ArrayList<Any?>().also { r -> BillingHandler(target, kind).on(args.toList()) { r += it } }[0] as List<*>

    // Records calls as "method[args]".
    private fun <T> record(type: Class<T>) = type.cast(java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a -> got += "${m.name}${a?.toList()}" })

    /**
     * getEncoded runs the lambda, so a test chooses the bytes or the exception a kind sees.
     */
    private fun cert(encoded: () -> ByteArray) = object : Certificate("X.509") {
        override fun getEncoded() = encoded()
        override fun verify(k: PublicKey?) {}
        override fun verify(k: PublicKey?, p: String?) {}
        override fun toString() = ""
        override fun getPublicKey() = null
    }

    /**
     * Permission results that come through this handler add their origin to got.
     */
    private fun geo(channel: GeolocationChannel) = object : GeolocationHandler {
        override val owner = ChannelSource(channel)
        override fun onPermissionResult(origin: String?, result: WrappedResult) { got += origin }
    }

    @Test fun onRepliesPerKind() {
        val toggle = geo { id, c -> got += id; c.onResult(WrappedResult.success(null)) }
        val settings = WebView(ctx).settings
        // Expected order in got: kind 14 adds hidden, kind 15 sends 3 and its success reports
        // origin null, kind 16 passes s, true, false, and kind 17 sends 4 and then reports maps.
        // Kind 12's 7 comes last.
        val replies = listOf(on(12, host, Message.obtain(Handler(Looper.getMainLooper()) { got.add(it.what) }, 7)),
            on(14, host, WebChromeClient.CustomViewCallback { got += "hidden" }), on(15, toggle, 3L),
            on(16, host, GeolocationPermissions.Callback { o, a, r -> got += "$o $a $r" }, "s", true, false),
            on(17, toggle, 4L, "maps"), on(18, host, settings, true))
        // Kind 12 sends its message to a main-looper handler, whose callback adds 7 only when the
        // scheduler runs.
        Robolectric.flushForegroundThreadScheduler()
        assertEquals(List(6) { listOf(null) }, replies)
        assertEquals(WebSettings.FORCE_DARK_ON, settings.forceDark)
        assertEquals(listOf("hidden", 3L, null, "s true false", 4L, "maps", 7), got)
        assertArrayEquals(byteArrayOf(1, 2), on(13, host, cert { byteArrayOf(1, 2) })[0] as ByteArray)
        assertArrayEquals(byteArrayOf(1, 2), on(0, host, "AQI=")[0] as ByteArray)
    }

    @Test fun errorsBecomeErrorReplies() {
        // A failure replies with the error's simple class name first: a null target gives
        // NullPointerException.
        assertEquals("NullPointerException", on(12, null, Message.obtain())[0])
        // The encoding failure reaches the reply as a RuntimeException, so kind 13 wraps it before
        // replying.
        assertEquals("RuntimeException", on(13, host, cert { throw CertificateEncodingException() })[0])
        assertEquals(listOf("c", "m", null), on(15, geo { _, _ -> throw FlutterError("c", "m", null) }, 1L))
    }

    @Test fun acceptQueuesOrHandsToSink() {
        val queue = EventQueue(-9223372036854775807L) { got += it.timestampMs }
        // Every event is stored, but only 5 and 100 are dispatched. 5 passes the near-minimum
        // starting threshold, 50 falls below the new threshold of 100, and 100 equals it.
        listOf(5L, -1L, 50L, 100L).forEach { if (it < 0) queue.threshold = 100 else BillingHandler(queue, 7).accept(EventEnvelope(it, "cue", 9)) }
        assertEquals(listOf(5L, 50L, 100L), queue.events.map { it.timestampMs })
        // The stored bytes are the JSON text of [payload, sender].
        assertEquals("[\"cue\",9]", String(queue.events[0].data))
        val other = EventEnvelope(1, null, null)
        BillingHandler(sink.EventSink { got += it }, 1).accept(other)
        assertEquals(listOf(5L, 100L, other), got)
    }

    @Test fun routeDeliversByKind() {
        val v = object : ErrorInfo, web.WebSettingsArgs, messages.ChannelMessage, ParcelableSelector, PurchaseRequest, InitArgs { override fun toString() = "v" }
        val binding = PluginBinding.Host(null)
        val fromHost = BillingHandler(PluginBinding(binding), 24)
        // This is set after fromHost is built, so kind 24's onError[v] shows that the host's error
        // is read when route runs.
        binding.error = v
        (21..27).forEach { (if (it == 24) fromHost else BillingHandler(if (it == 26) listOf(v) else v, it)).route(record(PluginListener::class.java)) }
        BillingHandler(ChannelSource(null), v).route(record(InitReceiver::class.java))
        assertEquals("[onError[v], onSettings[v], onMessage[v], onError[v], onSelector[v], onItems[[v]], onPurchaseRequest[v], receive[v]]", "$got")
    }

    @Test fun matchesMapsAndEnqueues() {
        val types = BillingHandler(arrayOf<Class<*>>(TextView::class.java), 0)
        assertEquals(listOf(true, false), listOf(TextView(ctx), android.view.View(ctx)).map(types::isInstanceOfAny))
        val value = object : ResultValue {}
        assertSame(value, BillingHandler(object : ResultSource {}, 0).apply(value))
        val batch = EventBatch()
        // The item records the batch size when it runs. It records 0 and is stored afterwards,
        // which shows it runs before being added.
        val item = EventItem { got += batch.items.size }
        BillingHandler(batch, 0).enqueue(item)
        assertThrows(NullPointerException::class.java) { BillingHandler(batch, 0).enqueue(null) }
        assertEquals(listOf(0, item), got + batch.items)
    }

    /**
     * Each store's clock reads this field, so assigning it moves time.
     */
    private var now = 10_000_000L

    /**
     * Seeds contexts c, f and i with priorities 1, 2 and 0, events only on c and f, and three
     * dropped counts.
     */
    private fun store() = LogStore(ctx, { now }, LogStore.Config(3_600_000)).also {
        ("transport_contexts VALUES (1, 'c', 1, 'ZXh0cmE='), (2, 'f', 2, NULL), (3, 'i', 0, NULL); events VALUES (1, 6399999), (1, 6400000), " +
            "(2, 9000000); log_event_dropped VALUES ('a', 1, 3), ('a', 2, 4), ('b', 1, 5)").split(";").forEach { r -> it.getDatabase().execSQL("INSERT INTO $r") }
    }

    private fun kind4(s: LogStore) = BillingHandler(EventStoreHolder(s), 4).getOrThrow()

    private fun schedule(s: LogStore) = BillingHandler(TransportWorker(s) { c, _, _ -> got += "$c ${s.getDatabase().inTransaction()}" }, 0).getOrThrow()

    @Test fun eventStoreKinds() {
        val s = store()
        // Counts are summed per source and reason, and sinceMs and untilMs both read 10,000,000.
        assertEquals("LogDropSummary(counts={a={1=3, 2=4}, b={1=5}}, sinceMs=10000000, untilMs=10000000)", "${BillingHandler(s, 2).getOrThrow()}")
        // The events at 6,399,999 and 6,400,000 straddle now minus the configured 3,600,000, and
        // kind 3 reports 1.
        assertEquals(1, BillingHandler(s, 3).getOrThrow())
        now = 11_000_000L
        kind4(s)
        // Kind 4 at 11,000,000 has emptied the counts and moved sinceMs to that time.
        assertEquals("LogDropSummary(counts={}, sinceMs=11000000, untilMs=11000000)", "${BillingHandler(s, 2).getOrThrow()}")
        schedule(s)
        // Context i has no events and is not scheduled. Contexts c and f are scheduled, each
        // outside any transaction.
        assertEquals(listOf("TransportContext(c, LOW, extra) false", "TransportContext(f, HIGH, null) false"), got.map { "$it" }.sorted())
    }

    @Test fun transactionsApplyWhollyOrNotAtAll() {
        val s = store()
        val db = s.getDatabase()
        db.execSQL("DROP TABLE global_log_event_state")
        assertThrows(Exception::class.java) { kind4(s) }
        // All three dropped rows remain, so the failed kind 4 leaves that table as it was.
        assertEquals(3, android.database.DatabaseUtils.queryNumEntries(db, "log_event_dropped"))
        db.execSQL("INSERT INTO transport_contexts VALUES (4, 'bad', 0, 'A')")
        db.execSQL("INSERT INTO events VALUES (4, 1)")
        assertThrows(IllegalArgumentException::class.java) { schedule(s) }
        // got stays empty, so no context is scheduled once one fails to load, and no transaction
        // is left open.
        assertEquals(listOf(false), got + db.inTransaction())
    }

    @Test fun handleCallRepliesBecomeResults() {
        val dart = J2.f_2()
        val channel = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling"
        val replies = mutableListOf(listOf(null), listOf("c", "m", null), null)
        // Each call is decoded into got and answered with the next reply: success, then an error
        // triple, then null, which is logged as a channel error.
        dart.setDartHandler(channel) { m, r -> got += Json.decode(m); r.reply(Json.encode(replies.removeAt(0))) }
        val choice = store.PurchaseData(JSONObject().put("externalTransactionToken", "tok"), arrayListOf(products.ProductEntry("gold", "offer", "subs")))
        repeat(3) { BillingHandler(PigeonApi(dart), 0).handleCall(choice) }
        // Each message carries the token second and the product with subs sent as 1.
        assertEquals(List(3) { listOf(listOf(null, "tok", listOf(listOf("gold", "offer", 1)))) }, got)
        assertEquals(listOf("success(kotlin.Unit)", "failure(FlutterError(c, m, null))",
            "failure(FlutterError(channel-error, Unable to establish connection on channel: '$channel'., ))"),
            org.robolectric.shadows.ShadowLog.getLogsForTag("AlternativeBilling").map { it.msg.substringAfter(": ") })
    }

    @Test fun keyEventReplySetsHandled() {
        // A reply with handled true reports true; a null reply or one without handled reports
        // false.
        listOf(JSONObject("{handled:true}"), null, JSONObject()).forEach(BillingHandler(ChannelStateHolder(ChannelListener { got += it }), 0)::onKeyEventHandled)
        assertEquals(listOf(true, false, false), got)
    }
}
