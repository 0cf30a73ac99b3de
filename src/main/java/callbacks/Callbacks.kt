package callbacks

import android.view.View
import app.reply.ResultCallback
import results.WrappedResult

// Tells whether a view is one of the given types.
interface ViewMatcher {
    fun isInstanceOfAny(view: View?): Boolean
}

// Takes the reply to a key event.
interface ReplyHandler {
    fun onKeyEventHandled(reply: Any?)
}

// Hands a value or a result to a result callback.
object CallbackInvoker {
    @JvmStatic fun invokeWithValue(value: Any?, callback: ResultCallback) = callback.onResult(WrappedResult.success(value))
    @JvmStatic fun invokeWithResult(result: WrappedResult, callback: ResultCallback) = callback.onResult(result)
}
