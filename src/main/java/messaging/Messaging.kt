package messaging

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import reply.ReplyCallback

// Handles a channel message and answers through the reply callback.
interface Reply {
    fun on(args: Any?, res: ReplyCallback)
}

// Work that returns its result or throws.
interface TaskSupplier {
    fun getOrThrow(): Any?
}

// Turns a channel message into what the messenger carries, and back.
interface MessageCodec {
    fun encode(message: Any?): Any?
    fun decode(message: Any?): Any?

    // A value sent as the list of its fields.
    interface Fields {
        fun toList(): List<Any?>
    }

    // JSON text: lists become arrays, a Fields value the array of its fields; decoding gives lists back.
    companion object Json : MessageCodec {
        override fun encode(message: Any?): Any? = toJson(message).let { if (it is String) JSONObject.quote(it) else it.toString() }

        override fun decode(message: Any?): Any? = message?.let { fromJson(JSONTokener(it as String).nextValue()) }

        private fun toJson(value: Any?): Any? = when (value) {
            is Fields -> toJson(value.toList())
            is Collection<*> -> JSONArray(value.map(::toJson))
            else -> JSONObject.wrap(value)
        }

        private fun fromJson(value: Any?): Any? = when (value) {
            is JSONArray -> List(value.length()) { fromJson(value.get(it)) }
            JSONObject.NULL -> null
            else -> value
        }
    }
}
