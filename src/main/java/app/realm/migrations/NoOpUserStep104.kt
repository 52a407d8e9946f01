/*
 * Empty migration step; invoke has no effect and returns Unit.
 */
package app.realm.migrations

object NoOpUserStep104 : () -> Unit {
    override fun invoke() = Unit
}
