package reply

// Takes the reply to a channel message.
fun interface ReplyCallback {
    fun reply(response: Any?)
}
