/*
 * Settings migration step that performs no work when it is invoked.
 */
package app.realm.migrations

object NoOpSettingsStep11 : () -> Unit {
    override fun invoke() = Unit
}
