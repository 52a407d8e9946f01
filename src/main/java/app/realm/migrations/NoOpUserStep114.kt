/*
 * Migration step with no effect: invoke simply returns Unit.
 */
package app.realm.migrations

object NoOpUserStep114 : () -> Unit {
    override fun invoke() = Unit
}
