/*
 * Public function object; calling it does nothing and returns Unit.
 */
package app.realm.migrations

object NoOpUserStep78 : () -> Unit {
    override fun invoke() = Unit
}
