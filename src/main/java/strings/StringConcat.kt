package strings

// Joins the parts into one string.
object StringConcat {
    @JvmStatic fun concat(vararg parts: Any?) = parts.joinToString("")
}
