/*
 * Singleton predicate taking no arguments that yields false each call.
 */
package app.functions

object ConstantFalseLambda : () -> Boolean {
    override fun invoke() = false
}
