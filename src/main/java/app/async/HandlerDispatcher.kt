package app.async

import android.os.Handler

/** Runs work on the handler that MainHandlerFactory builds for the main looper. */
class HandlerDispatcher(val handler: Handler) {
    fun dispatch(work: Runnable) {
        handler.post(work)
    }
}
