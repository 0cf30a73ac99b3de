package store

// An item a sink takes.
interface Item

// Takes items.
interface ItemSink {
    fun enqueue(item: Item?)
}

// The user's alternative-billing choice: its JSON and its products (products.ProductEntry).
class PurchaseData(@JvmField val json: Any?, @JvmField val products: Any?)
