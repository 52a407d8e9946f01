/*
 * Does nothing when invoked; invoke returns Unit without reading anything.
 */
package app.realm.migrations

object NoOpUserStep105 : () -> Unit {
    override fun invoke() = Unit
}
