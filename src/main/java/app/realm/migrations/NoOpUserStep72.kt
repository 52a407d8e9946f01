/*
 * Public function object; calling it does nothing and returns Unit.
 */
package app.realm.migrations

object NoOpUserStep72 : () -> Unit {
    override fun invoke() = Unit
}
