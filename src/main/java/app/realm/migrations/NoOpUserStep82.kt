/*
 * This step's invoke does nothing beyond returning Unit to its caller.
 */
package app.realm.migrations

object NoOpUserStep82 : () -> Unit {
    override fun invoke() = Unit
}
