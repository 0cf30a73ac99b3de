package dispatch

// Delivers a stored value to a listener.
interface Dispatcher {
    fun route(listener: Any?)
}
