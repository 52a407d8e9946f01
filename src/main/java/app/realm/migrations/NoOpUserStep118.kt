/*
 * A callable migration step whose invoke body is empty, returning Unit.
 */
package app.realm.migrations

object NoOpUserStep118 : () -> Unit {
    override fun invoke() = Unit
}
