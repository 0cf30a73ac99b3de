package priority

// How urgently a transport context's events go out, by stored number.
enum class Priority { DEFAULT, LOW, HIGH }

object PriorityMapper {
    @JvmStatic fun fromValue(value: Int): Priority = Priority.entries[value]
}
