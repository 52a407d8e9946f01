package work.data

/**
 * A `String`, `Long` pair that represents a preference.
 */
data class Preference(
    val key: String,
    val value: Long?
)
