/*
 * No-op step: invoke returns Unit and touches no data.
 */
package app.realm.migrations

object NoOpUserStep61 : () -> Unit {
    override fun invoke() = Unit
}
