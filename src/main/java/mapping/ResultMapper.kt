package mapping

// Maps a raw result to a value.
interface ResultMapper {
    fun apply(raw: Any?): Any?
}
