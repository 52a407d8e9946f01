/*
 * Migration step that, when invoked, makes no changes and returns Unit.
 */
package app.realm.migrations

object NoOpUserStep99 : () -> Unit {
    override fun invoke() = Unit
}
