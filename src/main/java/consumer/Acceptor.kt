package consumer

// Takes an event.
interface Acceptor {
    fun accept(a: Any?)
}
