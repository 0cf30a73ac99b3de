package consumer

// Takes an event.
interface Acceptor {
    fun accept(event: Any?)
}
