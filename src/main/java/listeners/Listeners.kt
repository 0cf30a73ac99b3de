package listeners

// Told whether the key event was handled.
fun interface ChannelListener {
    fun setHandled(handled: Boolean)
}

// An error a plugin reports.
interface ErrorInfo

// The arguments a channel starts with.
interface InitArgs

// A selector of parcelables a plugin reports.
interface ParcelableSelector

// A purchase request a plugin reports.
interface PurchaseRequest

// Takes what a plugin reports, one method a kind.
interface PluginListener {
    fun onError(error: ErrorInfo?)
    fun onSettings(settings: web.WebSettingsArgs?)
    fun onMessage(message: messages.ChannelMessage?)
    fun onSelector(selector: ParcelableSelector?)
    fun onItems(items: List<*>?)
    fun onPurchaseRequest(request: PurchaseRequest?)
}
