package location

import app.reply.ResultCallback
import channel.ChannelSource
import results.WrappedResult

// The channel that toggles a geolocation permission and answers through the callback.
fun interface GeolocationChannel {
    fun togglePermission(id: Long, callback: ResultCallback)
}

// The web view's geolocation host: its owner holds the channel; toggle results come back here.
interface GeolocationHandler {
    val owner: ChannelSource
    fun onPermissionResult(origin: String?, result: WrappedResult)
}

// Hands a toggle's result for the origin back to the handler.
open class LocationCallbackWrapper(@JvmField val origin: String?, @JvmField val handler: GeolocationHandler) : ResultCallback {
    override fun onResult(result: WrappedResult) = handler.onPermissionResult(origin, result)
}

// Hands a toggle's result, with no origin, back to the handler.
class PermissionCallbackWrapper(handler: GeolocationHandler) : LocationCallbackWrapper(null, handler)
