package batch

import store.Item

// An item that is prepared before it joins a batch.
fun interface EventItem : Item {
    fun prepare()
}

// A batch of items.
class EventBatch {
    @JvmField val items = ArrayList<EventItem>()
}
