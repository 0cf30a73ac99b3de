package channel

import listeners.InitArgs

// Holds the channel a handler talks through.
class ChannelSource(@JvmField val channel: Any?)

// Holds the key-event channel's listener.
class ChannelStateHolder(@JvmField val listener: Any?)

// Takes the arguments a channel starts with.
fun interface InitReceiver {
    fun receive(args: InitArgs?)
}
