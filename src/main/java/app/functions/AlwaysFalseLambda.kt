/*
 * Zero-argument function object whose every invocation returns false.
 */
package app.functions

object AlwaysFalseLambda : () -> Boolean {
    override fun invoke() = false
}
