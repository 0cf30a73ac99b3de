/*
 * A single-method callback that is handed each event envelope; the envelope may be null.
 */
package sink

import queue.EventEnvelope

// Takes events.
fun interface EventSink {
    fun onEvent(event: EventEnvelope?)
}
