/*
 * A shared zero-argument action that does nothing and returns Unit.
 */
package app.productoptions.view

object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
