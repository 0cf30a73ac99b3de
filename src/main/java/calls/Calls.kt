package calls

import J2.f_2
import messaging.MessageCodec
import reply.ReplyCallback

// A message to a named channel: sent through the codec over the messenger, the decoded reply goes to the callback.
class PigeonCall(@JvmField val messenger: f_2?, @JvmField val channelName: String?, @JvmField val codec: MessageCodec?, @JvmField val taskQueue: Any?) {
    // A call with no channel, as the event store's summary reader is given one.
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this(null, null, null, null)

    fun send(message: Any?, callback: ReplyCallback) {
        val codec = codec!!
        messenger!!.send(channelName, codec.encode(message)) { callback.reply(codec.decode(it)) }
    }
}

// Dropped-event counts by log source and reason, for the time since the last upload.
data class LogDropSummary(val counts: Map<*, *>, val sinceMs: Long, val untilMs: Long)
