/*
 * Size source that returns the size given at construction and compares equal by that size.
 */
package app.layout2

class FixedSizeResolver(val size: Size2) : SizeAwaiter {
    override suspend fun awaitSize() = size
    override fun equals(other: Any?) = other is FixedSizeResolver && size == other.size
    override fun hashCode() = size.hashCode()
}
