/*
 * Invoking this step leaves every schema and preference untouched.
 */
package app.realm.migrations

object NoOpUserStep117 : () -> Unit {
    override fun invoke() = Unit
}
