/*
 * Builds a Handler for a given Looper whose messages are asynchronous, so a synchronization
 * barrier posted on that looper does not hold them back. The object's initializer builds one for
 * the main looper and wraps it in HandlerDispatcher.
 */
package app.async

import android.os.Handler
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching turns any reflection or construction failure into null, so initializing the
        // object does not throw.
        val dispatcher: HandlerDispatcher? = runCatching {
            HandlerDispatcher(createMainHandler(android.os.Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(mainLooper: android.os.Looper): Handler {
        // From API 28, Handler.createAsync is a static method, so invoke is given null as its
        // receiver.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val createHandlerMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                android.os.Looper::class.java
            )
            createHandlerMethod.invoke(null, mainLooper) as Handler
        } else {
            // Falls back to a plain Handler when the hidden async constructor is missing
            @android.annotation.SuppressLint("DiscouragedPrivateApi")
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    android.os.Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(mainLooper)
            }

            // The arguments are the looper, no callback, and async set to true.
            constructor.newInstance(mainLooper, null, true) as Handler
        }
    }
}
