/*
 * Migration step whose invoke does nothing and returns Unit immediately.
 */
package app.realm.migrations

object NoOpMigrationFive : () -> Unit {
    override fun invoke() = Unit
}
