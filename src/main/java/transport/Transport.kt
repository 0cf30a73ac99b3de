package transport

import contexts.TransportContext

// Holds the event store.
class EventStoreHolder(@JvmField val logStore: Any?)

// Uploads events: the store they wait in and the scheduler of upload work.
class TransportWorker(@JvmField val eventStore: Any?, @JvmField val scheduler: Scheduler) {
    fun interface Scheduler {
        fun schedule(context: TransportContext, attempt: Int, force: Boolean)
    }
}
