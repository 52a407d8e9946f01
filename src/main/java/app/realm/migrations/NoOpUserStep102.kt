/*
 * Calling invoke on this step changes no data and returns Unit.
 */
package app.realm.migrations

object NoOpUserStep102 : () -> Unit {
    override fun invoke() = Unit
}
