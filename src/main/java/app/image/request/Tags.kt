/*
 * Wraps a map from class to value, with equality and hash taken from the map; EMPTY is a shared
 * instance with no entries.
 */
package app.image.request

public class Tags(
    public val tags: Map<Class<*>, Any>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Tags && tags == other.tags
    }

    override fun hashCode(): Int = tags.hashCode()

    override fun toString(): String = "Tags(tags=$tags)"

    public companion object {
        @JvmField
        public val EMPTY: Tags = Tags(emptyMap())
    }
}
