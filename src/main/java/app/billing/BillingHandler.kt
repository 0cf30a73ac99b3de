/*
 * Implements many unrelated single-method callback interfaces in one class: the fixed [kind] picks
 * which branch each call runs, and [target] supplies the object that branch casts and works on.
 * on() decodes a positional argument list, acts on a WebView, certificate or geolocation object,
 * and answers through a ReplyCallback. accept() and enqueue() feed events into queues or batches,
 * and route() hands target to one listener method. getOrThrow() runs SQLite work inside
 * transactions on a log store or transport worker. A kind paired with the wrong target type fails
 * with a ClassCastException only when the method is called.
 */
package app.billing

import results.ResultSource
import results.ResultValue

import app.reply.AlternativeBillingRequest
import pigeon.CallbackHolder
import app.reply.CallbackReceiver
import app.reply.ChannelReplyHandler
import app.reply.PigeonApi
import app.reply.ProductInfo

import listeners.ChannelListener
import listeners.ErrorInfo
import listeners.InitArgs
import listeners.ParcelableSelector
import listeners.PluginListener
import listeners.PurchaseRequest

import location.GeolocationChannel
import location.GeolocationHandler
import location.LocationCallbackWrapper
import location.PermissionCallbackWrapper

import plugin.PluginBinding

import parcel.CertificateHandler

import settings.WebSettingsHandler

import messages.ChannelMessage

import encoding.Base64Util

import reply.ReplyCallback

import callbacks.ViewMatcher
import callbacks.ReplyHandler

import store.ItemSink
import store.PurchaseData
import store.Item

import dispatch.Dispatcher

import consumer.Acceptor

import mapping.ResultMapper

import messaging.Reply
import messaging.TaskSupplier
import messaging.MessageCodec

import logstore.CountQuery
import logstore.LogStore

import transport.EventStoreHolder
import transport.TransportWorker

import queue.EventEnvelope
import queue.StoredEvent
import queue.EventQueue

import priority.PriorityMapper

import batch.EventItem
import batch.EventBatch

import calls.PigeonCall
import calls.LogDropSummary

import readers.CursorReader

import contexts.TransportContext

import sink.EventSink

import channel.ChannelSource
import channel.ChannelStateHolder
import channel.InitReceiver

import web.WebSettingsArgs

import products.ProductEntry

import util.CoroutineUtil

import android.os.Message
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException

import org.json.JSONException
import org.json.JSONObject

// One instance serves one of several callbacks, chosen by [kind].
class BillingHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Reply, Dispatcher, Acceptor, ViewMatcher, ItemSink, TaskSupplier, ResultMapper, ReplyHandler {

    /**
     * Ignores source and stores listener as target with kind 29, which falls to the else branch of
     * route(), so the listener given there must be an InitReceiver and receives this InitArgs.
     */
    constructor(source: ChannelSource, listener: InitArgs) : this(listener, 29)

    // Returns the value unchanged; the source is only type-checked
    override fun apply(raw: Any?): Any? = run {
        // The nullable cast lets a null value through, while the bare cast of target below throws
        // ClassCastException when the instance was built with a target that is not a ResultSource.
        val value = raw as ResultValue?
        target as ResultSource
        value
    }

    // Handles a channel message and replies with the result or the wrapped error
    override fun on(args: Any?, res: ReplyCallback) {
        // Branches read arguments by position, so args must hold at least as many elements as a
        // branch reads, with the cast types; these casts sit outside the try, so their failures
        // throw instead of becoming error replies.
        when (kind) {
            12 -> {
                val handler = target as WebSettingsHandler?
                val message = (args as List<*>)[0] as Message
                // handler!! only asserts that target is non-null; a null target throws inside the
                // try and is turned into an error reply by CoroutineUtil.wrapError, while success
                // replies with a one-element list holding null.
                res.reply(try { handler!!; message.sendToTarget(); listOf(null) } catch (e: Throwable) { CoroutineUtil.wrapError(e) })
            }
            13 -> {
                val handler = target as CertificateHandler?
                val certificate = (args as List<*>)[0] as Certificate
                res.reply(try {
                    handler!!
                    // Wrapping the checked CertificateEncodingException in RuntimeException lets
                    // the outer catch turn it into an error reply; on success the encoded bytes
                    // are the reply's only element.
                    val encoded = try { certificate.encoded } catch (e: CertificateEncodingException) { throw RuntimeException(e) }
                    listOf(encoded)
                } catch (e: Throwable) { CoroutineUtil.wrapError(e) })
            }
            14 -> {
                val handler = target as CertificateHandler?
                val callback = (args as List<*>)[0] as WebChromeClient.CustomViewCallback
                res.reply(try { handler!!; callback.onCustomViewHidden(); listOf(null) } catch (e: Throwable) { CoroutineUtil.wrapError(e) })
            }
            15 -> {
                val handler = target as GeolocationHandler?
                val id = (args as List<*>)[0] as Long
                // The reply is sent as soon as togglePermission returns, with the id and a
                // PermissionCallbackWrapper around the handler.
                res.reply(try { (handler!!.owner.channel as GeolocationChannel).togglePermission(id, PermissionCallbackWrapper(handler)); listOf(null) } catch (e: Throwable) { CoroutineUtil.wrapError(e) })
            }
            16 -> {
                val handler = target as CertificateHandler?
                val callback = (args as List<*>)[0] as GeolocationPermissions.Callback
                // Elements 1 to 3 are origin, allow and retain, passed in that order to the
                // Callback's invoke, so this branch needs four arguments.
                val origin = args[1] as String
                val allow = args[2] as Boolean
                val retain = args[3] as Boolean
                res.reply(try { handler!!; callback.invoke(origin, allow, retain); listOf(null) } catch (e: Throwable) { CoroutineUtil.wrapError(e) })
            }
            17 -> {
                val handler = target as GeolocationHandler?
                val id = (args as List<*>)[0] as Long
                val origin = args[1] as String
                res.reply(try { (handler!!.owner.channel as GeolocationChannel).togglePermission(id, LocationCallbackWrapper(origin, handler)); listOf(null) } catch (e: Throwable) { CoroutineUtil.wrapError(e) })
            }
            18 -> {
                val handler = target as WebSettingsHandler?
                val settings = (args as List<*>)[0] as WebSettings
                val forceDark = args[1] as Boolean
                // The static setForceDark is applied to the given WebSettings; the handler is only
                // null-checked.
                res.reply(try { handler!!; WebSettingsHandler.setForceDark(settings, forceDark); listOf(null) } catch (e: Throwable) { CoroutineUtil.wrapError(e) })
            }
            else -> {
                val handler = target as CertificateHandler?
                val text = (args as List<*>)[0] as String
                // Covers every kind other than 12 to 18, replying with the Base64Util decoding of
                // the first argument as the only element.
                res.reply(try { handler!!; listOf(Base64Util.decode(text)) } catch (e: Throwable) { CoroutineUtil.wrapError(e) })
            }
        }
    }

    override fun accept(event: Any?) {
        // The cast allows a null envelope, but kind 7 dereferences it with !!; every other kind
        // forwards it, null or not, to an EventSink target.
        val ev = event as EventEnvelope?
        when (kind) {
            7 -> {
                val queue = target as EventQueue
                // With a threshold of 1000, an event at 1500 is stored and dispatched, while one
                // at 999 is only stored.
                val droppedMs = ev!!.timestamp
                queue.encoder.javaClass
                // The entry is appended to queue.events before the dispatch test, so it is kept
                // even when not dispatched.
                val entry = StoredEvent(droppedMs, WebSettingsHandler.encode(ev.payload, ev.sender))
                queue.events.add(entry)
                // -9223372036854775807 marks an unset threshold
                queue.threshold.let { threshold -> if (threshold == -9223372036854775807L || ev.timestamp >= threshold) queue.dispatch(entry) }
            }
            else -> { val sink = target as EventSink; sink.onEvent(ev) }
        }
    }

    // Delivers the stored value to the listener method selected by kind
    override fun route(listener: Any?) {
        // Kinds 21 to 27 require a PluginListener; kind 24 reads the error from the binding's host
        // at call time, and any other kind, including 29, needs an InitReceiver.
        when (kind) {
            21 -> { (listener as PluginListener).onError(target as ErrorInfo?) }
            22 -> { (listener as PluginListener).onSettings(target as WebSettingsArgs?) }
            23 -> { (listener as PluginListener).onMessage(target as ChannelMessage?) }
            24 -> { (listener as PluginListener).onError((target as PluginBinding).host.error) }
            25 -> { (listener as PluginListener).onSelector(target as ParcelableSelector?) }
            26 -> { (listener as PluginListener).onItems(target as List<*>?) }
            27 -> { (listener as PluginListener).onPurchaseRequest(target as PurchaseRequest?) }
            else -> { (listener as InitReceiver).receive(target as InitArgs?) }
        }
    }

    /**
     * target must be an array of Class objects; the result is false for an empty array, and for a
     * null view, since Class.isInstance(null) is false.
     */
    override fun isInstanceOfAny(view: View?): Boolean = run {
        (target as Array<Class<*>>).any { it.isInstance(view) }
    }

    /**
     * Kinds 2 and 3 return a value, while 4 and every other kind return null after their database
     * work.
     */
    override fun getOrThrow(): Any? = when (kind) {
        2 -> {
            val store = target as LogStore
            val call = PigeonCall(0)
            // An empty map and PigeonCall(0) are handed to the CursorReader with the store;
            // readCursor's result must be a LogDropSummary.
            val rows = HashMap<Any?, Any?>()
            val database = store.getDatabase()
            database.beginTransaction()
            val summary = try {
                val result = LogStore.readCursor(
                    database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                    CursorReader(store, rows, call, 3)
                ) as LogDropSummary
                // Success is marked inside try and the transaction ended in finally, so a failure
                // while reading rolls back and propagates to the caller.
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
            summary
        }
        3 -> {
            val store = target as LogStore
            // With clock time 10000 and retentionMs 3000 the cutoff is 7000; CountQuery runs with
            // it inside store.inTransaction and must yield an Int.
            val cutoff = store.clock.getTime() - store.config.retentionMs
            store.inTransaction(CountQuery(0, cutoff, store)) as Int
        }
        4 -> {
            val st = (target as EventStoreHolder).logStore as LogStore
            val database = st.getDatabase()
            database.beginTransaction()
            try {
                // Both statements share one transaction, so clearing dropped counts and stamping
                // the current clock time into last_metrics_upload_ms commit together or not at
                // all.
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + st.clock.getTime())
                    .execute()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }
        else -> {
            val mgr = target as TransportWorker
            val database = (mgr.eventStore as LogStore).getDatabase()
            database.beginTransaction()
            val contexts = try {
                // The join on events keeps only contexts that still have an event, and distinct
                // removes repeats when one context has several events.
                val cursor = database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                val list = try {
                    val result = ArrayList<TransportContext>()
                    while (cursor.moveToNext()) {
                        val builder = TransportContext.builder()
                        builder.setBackendName(cursor.getString(1))
                        // Column 0 is selected but not read; columns 1 to 3 give the backend name,
                        // the priority mapped through PriorityMapper and the extras.
                        builder.priority = PriorityMapper.fromValue(cursor.getInt(2))
                        val string = cursor.getString(3)
                        // A null extras column stays null; any other value is Base64 text decoded
                        // with the DEFAULT flags.
                        builder.extras = if (string == null) null else Base64.decode(string, Base64.DEFAULT)
                        result.add(builder.build())
                    }
                    result
                } finally {
                    // Closes the cursor even when building a context throws, before the
                    // transaction ends.
                    cursor.close()
                }
                database.setTransactionSuccessful()
                list
            } finally {
                database.endTransaction()
            }
            // Scheduling starts only after the read transaction has ended, calling schedule with 1
            // and false for each context.
            for (ctx in contexts) {
                mgr.scheduler.schedule(ctx, 1, false)
            }
            null
        }
    }

    // Forwards the user's alternative billing choice over the pigeon channel
    fun handleCall(purchaseData: PurchaseData) {
        val json = purchaseData.json as JSONObject
        // An empty or missing originalExternalTransactionId becomes null, while the token keeps
        // optString's result even when empty.
        val url = json.optString("originalExternalTransactionId").takeIf { it.isNotEmpty() }
        val token = json.optString("externalTransactionToken")
        // products must be an ArrayList of ProductEntry; each maps in order to a ProductInfo with
        // its type converted by CoroutineUtil.toProductType.
        val products = (purchaseData.products as ArrayList<ProductEntry>).map {
            ProductInfo(it.id, it.token, CoroutineUtil.toProductType(it.type))
        }
        val request = AlternativeBillingRequest(url, token, products)
        val receiver = CallbackReceiver(0)
        val holder = CallbackHolder(0, receiver)
        val self = target as PigeonApi
        self.javaClass
        val channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling"
        val codec = PigeonApi.codec.get() as MessageCodec
        val messenger = self.messenger
        // The request goes as a one-element list on the fixed channel with the API's shared codec,
        // and the reply is passed to a ChannelReplyHandler built from the holder, the channel name
        // and 2.
        PigeonCall(messenger, channelName, codec, null).send(listOf(request), ChannelReplyHandler(holder, channelName, 2))
    }

    override fun enqueue(item: Item?) {
        val ev = item as EventItem?
        val batch = target as EventBatch
        batch.javaClass
        // A null item throws here before anything is added, and prepare() always runs before the
        // item joins batch.items.
        ev!!.prepare()
        batch.items.add(ev)
    }

    // Reads the "handled" flag from the key event reply
    override fun onKeyEventHandled(reply: Any?) {
        // A null reply or JSON that lacks a boolean handled counts as false; the JSONException is
        // logged, and setHandled runs in every case.
        val handled = if (reply != null) {
            try { (reply as JSONObject).getBoolean("handled") } catch (e: JSONException) { Log.e("KeyEventChannel", "Unable to unpack JSON message: $e"); false }
        } else false
        ((target as ChannelStateHolder).listener as ChannelListener).setHandled(handled)
    }

}
