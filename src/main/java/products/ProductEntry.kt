package products

// A product of a purchase: id, offer token and type ("inapp" or "subs").
class ProductEntry(@JvmField val id: String, @JvmField val token: String, @JvmField val type: String)
