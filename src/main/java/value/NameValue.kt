/*
 * Inline wrapper around a string; toString returns the raw string.
 */
package value

@JvmInline
public value class NameValue(val value: String) {
    override fun toString(): String = value
}
