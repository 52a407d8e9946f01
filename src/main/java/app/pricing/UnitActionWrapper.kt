/*
 * Adapts a no-argument lambda into a named function class that simply calls it.
 */
package app.pricing

class UnitActionWrapper(private val unit: () -> Unit) : (() -> Unit) {
    override fun invoke() = unit()
}
