/*
 * A singleton callable visible only within its module; invoking it does nothing.
 */
package app.realm.migrations

internal object NoOpSettingsStep9 : () -> Unit {
    override fun invoke() = Unit
}
