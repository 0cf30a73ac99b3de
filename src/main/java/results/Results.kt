package results

// A source of mapped results; the mapper only checks its type.
interface ResultSource

// A value passed through a result mapper.
interface ResultValue

// Values a channel reply stands for.
object ReplyConstants {
    // The value of a reply that carries none.
    @JvmField val NONE: Any = Unit
}

// A call's outcome: its value, or the error it failed with.
class WrappedResult private constructor(@JvmField val value: Any?, @JvmField val error: Throwable?) {
    override fun toString() = if (error == null) "success($value)" else "failure($error)"

    companion object {
        @JvmStatic fun success(value: Any?) = WrappedResult(value, null)
        @JvmStatic fun failure(error: Throwable) = WrappedResult(null, error)
    }
}
