/*
 * A function from Unit to Unit with an empty body, usable where a no-op is required.
 */
package app.core2

object UnitFunction : (Unit) -> Unit {
    override fun invoke(p1: Unit) {}
}
