package app.async

import android.os.Handler

/** Holds the handler that MainHandlerFactory builds for the main looper. */
class HandlerDispatcher(val handler: Handler)
