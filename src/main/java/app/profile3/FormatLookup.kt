package app.profile3

/**
 * Finds a format by the pattern string that the server sends. A missing or unknown pattern gives
 * the fallback.
 */
interface FormatLookup<T> {
    val fallback: T

    val values: Map<String, T>

    fun fromName(name: String?): T = name?.let { values[it] } ?: fallback
}
