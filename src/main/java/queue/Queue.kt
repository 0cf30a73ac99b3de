package queue

import messaging.MessageCodec

// An event handed in with its time, payload and sender.
class EventEnvelope(@JvmField val timestamp: Long, @JvmField val payload: Any?, @JvmField val sender: Any?)

// An event as stored: its time and encoded bytes.
class StoredEvent(@JvmField val timestampMs: Long, @JvmField val data: ByteArray)

// Keeps the stored events; dispatch hands one to the output.
class EventQueue(@JvmField var threshold: Long, private val output: (StoredEvent) -> Unit) {
    @JvmField val encoder: MessageCodec = MessageCodec.Json
    @JvmField val events = ArrayList<StoredEvent>()

    fun dispatch(event: StoredEvent) = output(event)
}
