/*
 * A consumer of Unit results whose body is empty, for results needing no handling.
 */
package app.core2

object UnitCallback : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        //do nothing
    }
}
