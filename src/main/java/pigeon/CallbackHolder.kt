package pigeon

import app.reply.ResultCallback
import results.WrappedResult

// Holds a result callback and hands each result on to it.
class CallbackHolder(@JvmField val kind: Int, @JvmField val receiver: ResultCallback) : ResultCallback {
    override fun onResult(result: WrappedResult) = receiver.onResult(result)
}
